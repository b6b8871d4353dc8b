package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.common.IIdName;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.organization.IPhoneProperties;
import com.solmevex.infra.organization.server.bo.PhoneBO;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;

/**
 * Adapts the phone data of a web service request to IPhoneProperties; the party is the
 * organization.
 */
public class PhonePropertiesAdapter implements IPhoneProperties {

    AddPhoneData m_data;
    private PhoneBO m_phoneBO;

    /**
     * The request data is held by reference, and each getter reads it at call time, so later
     * changes to Data show through.
     */
    public PhonePropertiesAdapter(AddPhoneData Data) {

        m_data = Data;
        m_phoneBO = PhoneBO.getInstance();

    }

    /* (non-Javadoc)
     * @see com.solmevex.infra.organization.IPhoneProperties#getPhone()
     */
    public String getPhone() {

        return m_data.getPhoneNumber();
    }

    /* (non-Javadoc)
     * @see com.solmevex.infra.organization.IPhoneProperties#getTypeId()
     */
    public String getTypeId() {

        // Every phone type is loaded on each call and matched by name, ignoring case. The loop
        // does not stop at a match, so the last matching name wins. The result is null when
        // nothing matches or the requested type is null.
        IDataIterator iterator = null;
        IIdName currentTypeObject = null;
        String phoneTypeId = null;

        try {
            iterator = m_phoneBO.loadPhoneTypes();
            while (iterator.hasNext()) {
                currentTypeObject = (IIdName) iterator.next();

                /*
                 * Remember the id of the type whose name matches the requested phone type
                 */
                if (currentTypeObject.getName().equalsIgnoreCase(m_data.getPhoneType())) {
                    phoneTypeId = currentTypeObject.getId();
                }
            }
        } catch (Exception e) {
            // Any failure, including one from loadPhoneTypes, is rethrown as SystemException with
            // the cause kept.
            throw new SystemException("Error while getting phonetypes", e);
        } finally {
            if (null != iterator) {
                // The iterator is closed in finally, so it is released whether the loop ends
                // normally or throws.
                iterator.close();
            }
        }
        return phoneTypeId;
    }

    /* (non-Javadoc)
     * @see com.solmevex.infra.organization.IPhoneProperties#getId()
     */
    public String getId() {

        return m_data.getOrganizationId();
    }
}
