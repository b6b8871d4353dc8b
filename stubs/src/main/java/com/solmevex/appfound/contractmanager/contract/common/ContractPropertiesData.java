// Stand-in for the platform's header of a contract to create or change; a field left null is
// stored as null (ContractBO).
package com.solmevex.appfound.contractmanager.contract.common;

import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.contractmanager.contract.common.util.NegotiationTypeEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.PresentationMethodEnum;
import com.solmevex.infra.i18n.ContractNatureEnum;

import java.util.Date;

public class ContractPropertiesData
{
    private String m_id;
    private String m_name;
    private String m_title;
    private String m_templateId;
    private ContractCategory m_category;
    private String m_type;
    private ContractNatureEnum m_contractNature;
    private String m_currencyCode;
    private String m_region;
    private String m_notes;
    private Date m_effectiveStartDate;
    private Date m_effectiveEndDate;
    private Date m_executionDate;
    private int m_revision;
    private Date m_modifiedOn;
    private String m_modifiedById;
    private CreationProcessEnum m_creationOrigin;
    private ContractStatus m_status;
    private String m_owningOrganizationId;
    private NegotiationTypeEnum m_negotiationType;
    private PresentationMethodEnum m_presentationMethod;
    private String m_baseContractId;

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        m_id = id;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    public String getTemplateId()
    {
        return m_templateId;
    }

    public void setTemplateId(String templateId)
    {
        m_templateId = templateId;
    }

    public ContractCategory getCategory()
    {
        return m_category;
    }

    public void setCategory(ContractCategory category)
    {
        m_category = category;
    }

    /** The contract class. */
    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public ContractNatureEnum getContractNature()
    {
        return m_contractNature;
    }

    public void setContractNature(ContractNatureEnum contractNature)
    {
        m_contractNature = contractNature;
    }

    public String getCurrencyCode()
    {
        return m_currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        m_currencyCode = currencyCode;
    }

    public String getRegion()
    {
        return m_region;
    }

    public void setRegion(String region)
    {
        m_region = region;
    }

    public String getNotes()
    {
        return m_notes;
    }

    public void setNotes(String notes)
    {
        m_notes = notes;
    }

    public Date getEffectiveStartDate()
    {
        return m_effectiveStartDate;
    }

    public void setEffectiveStartDate(Date effectiveStartDate)
    {
        m_effectiveStartDate = effectiveStartDate;
    }

    public Date getEffectiveEndDate()
    {
        return m_effectiveEndDate;
    }

    public void setEffectiveEndDate(Date effectiveEndDate)
    {
        m_effectiveEndDate = effectiveEndDate;
    }

    public Date getExecutionDate()
    {
        return m_executionDate;
    }

    public void setExecutionDate(Date executionDate)
    {
        m_executionDate = executionDate;
    }

    public int getRevision()
    {
        return m_revision;
    }

    public void setRevision(int revision)
    {
        m_revision = revision;
    }

    public Date getModifiedOn()
    {
        return m_modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn)
    {
        m_modifiedOn = modifiedOn;
    }

    public String getModifiedById()
    {
        return m_modifiedById;
    }

    public void setModifiedById(String modifiedById)
    {
        m_modifiedById = modifiedById;
    }

    public CreationProcessEnum getCreationOrigin()
    {
        return m_creationOrigin;
    }

    public void setCreationOrigin(CreationProcessEnum creationOrigin)
    {
        m_creationOrigin = creationOrigin;
    }

    public ContractStatus getStatus()
    {
        return m_status;
    }

    public void setStatus(ContractStatus status)
    {
        m_status = status;
    }

    public String getOwningOrganizationId()
    {
        return m_owningOrganizationId;
    }

    public void setOwningOrganizationId(String owningOrganizationId)
    {
        m_owningOrganizationId = owningOrganizationId;
    }

    public NegotiationTypeEnum getNegotiationType()
    {
        return m_negotiationType;
    }

    public void setNegotiationType(NegotiationTypeEnum negotiationType)
    {
        m_negotiationType = negotiationType;
    }

    public PresentationMethodEnum getPresentationMethod()
    {
        return m_presentationMethod;
    }

    public void setPresentationMethod(PresentationMethodEnum presentationMethod)
    {
        m_presentationMethod = presentationMethod;
    }

    public String getBaseContractId()
    {
        return m_baseContractId;
    }

    public void setBaseContractId(String baseContractId)
    {
        m_baseContractId = baseContractId;
    }
}
