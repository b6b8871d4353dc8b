/*
 * Adapts the five constructor values to the ICreateReceivedAmendmentProperties interface, storing
 * them once and returning them unchanged. The other interface methods each return null: creation
 * origin, clauses, document RTF, clause name prefix and contract class. Those values are therefore
 * never supplied through this object.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.appfound.contractmanager.contract.ICreateReceivedAmendmentProperties;

import java.util.Collection;

public class CreateAmendmentProperties implements ICreateReceivedAmendmentProperties{

    private String m_contractId;
    private String m_amendmentName;
    private String m_templateId;
    private boolean m_renewal;
    private String m_owningOrganization;

    /**
     * The hasRenewal argument is stored in m_renewal and read back through hasRenewal(). There are
     * no setters, so every value is fixed once construction ends.
     */
    public CreateAmendmentProperties(String contractId, String amendmentName, String templateId, boolean hasRenewal, String owningOrganization)
    {
        m_contractId = contractId;
        m_amendmentName = amendmentName;
        m_templateId = templateId;
        m_renewal = hasRenewal;
        m_owningOrganization = owningOrganization;
    }

    @Override
    public String getOwningOrganization() {
        return m_owningOrganization;
    }

    @Override
    public String getCreationOrigin() {
        return null;
    }

    @Override
    public String getContractId() {
        return m_contractId;
    }

    @Override
    public String getAmendmentName() {
        return m_amendmentName;
    }

    @Override
    public String getTemplateId() {
        return m_templateId;
    }

    @Override
    public boolean hasRenewal() {
        return m_renewal;
    }

    @Override
    public Collection getClauses() {
        return null;
    }

    @Override
    public String getDocumentRtf() {
        return null;
    }

    @Override
    public String getClauseNamePrefix() {
        return null;
    }

    @Override
    public String getContractClass() {
        return null;
    }
}
