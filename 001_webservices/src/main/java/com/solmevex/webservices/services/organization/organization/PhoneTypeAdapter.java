package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.organization.IPhoneType;
import com.solmevex.infra.organization.server.bo.PhoneBO;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;

/**
 * Adapts the phone type change of a web service request to IPhoneType. The phone keeps its
 * current number, which the caller passes in.
 */
public class PhoneTypeAdapter implements IPhoneType {

    UpdatePhoneData m_data;
    private String m_phoneNumber;
    private PhoneBO m_phoneBO;

    public PhoneTypeAdapter(UpdatePhoneData data, String phoneNumber) {

        m_data = data;
        m_phoneNumber = phoneNumber;
        m_phoneBO = PhoneBO.getInstance();

    }

    /**
     * The id of the phone, not of the organization.
     */
    public String getId() {

        return m_data.getPhoneId();
    }

    public String getPhone() {

        return m_phoneNumber;
    }

    /**
     * The id of the phone type whose name matches the requested one, ignoring case; null when
     * none does.
     */
    public String getTypeId() {

        IDataIterator iterator = null;
        String phoneTypeId = null;

        try {
            iterator = m_phoneBO.loadPhoneTypes();
            while (iterator.hasNext()) {
                IIdName currentTypeObject = (IIdName) iterator.next();
                if (currentTypeObject.getName().equalsIgnoreCase(m_data.getPhoneType())) {
                    phoneTypeId = currentTypeObject.getId();
                }
            }
        } catch (Exception e) {
            throw new SystemException("Error while getting phonetypes", e);
        } finally {
            if (null != iterator) {
                iterator.close();
            }
        }
        return phoneTypeId;
    }
}
