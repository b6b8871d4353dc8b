/*
 * Mutable holder for the properties of a term definition, implementing ITermDefinitionProperties
 * with plain setters and getters over private fields. Nothing is validated or copied: each setter
 * stores the given value or reference and each getter hands back the same one. Two boolean flags
 * record whether the value list and the organization list have changed; they are set separately
 * from the lists themselves, so a caller must keep each flag consistent with its list.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.termdefinition.ITermDefinitionProperties;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.TermFormatEnum;
import com.solmevex.appfound.termdefinition.TermMandatoryOptionEnum;

import java.util.Date;
import java.util.List;

/**
 *
 * The class represents properties of a term definition.
 */
public class TermDefinitionProperties implements ITermDefinitionProperties
{
       public void setLabel(String label)
       {
              m_label = label;
       }

       public void setMandatoryToOperation(TermMandatoryOptionEnum mandatoryToOperation)
       {
              m_mandatoryToOperation = mandatoryToOperation;
       }

       public void setDataType(TermDataTypeEnum dataType)
       {
              m_dataType = dataType;
       }

       public void setEntryType(TermEntryTypeEnum entryType)
       {
              m_entryType = entryType;
       }

       /**
        * Stores the caller's list reference as it is; getValues returns that same object, so a
        * later change made through either reference shows up in both.
        */
       public void setValues(List values)
       {
              m_values = values;
       }

       /**
        * Independent of setValues: replacing the list leaves this flag unchanged, so a reader of
        * isValueListChanged sees only what was set here.
        */
       public void setIsValueListChanged(boolean isValueListChanged)
       {
              m_isValueListChanged = isValueListChanged;
       }

       public void setFormat(TermFormatEnum format)
       {
              m_format = format;
       }

       /**
        * As with values, the list reference is kept rather than copied, and isOrganizationsChanged
        * is not updated by this call.
        */
       public void setOrganizations(List organizations)
       {
              m_organizations = organizations;
       }

       public void setIsOrganizationsChanged(boolean isOrganizationsChanged)
       {
              m_isOrganizationsChanged = isOrganizationsChanged;
       }

       public void setIsExpectedInCompliance(boolean isExpectedInCompliance)
       {
              m_isExpectedInCompliance = isExpectedInCompliance;
       }

       public void setIsUpdatedOnAmendmentActivation(boolean isUpdatedOnAmendmentActivation)
       {
              m_isUpdatedOnAmendmentActivation = isUpdatedOnAmendmentActivation;
       }

       /**
        * The Date is stored by reference, and Date is mutable, so a caller changing the object
        * afterwards changes this property too; no check ties the start date to the end date.
        */
       public void setStartDate(Date startDate)
       {
              m_startDate = startDate;
       }

       public void setEndDate(Date endDate)
       {
              m_endDate = endDate;
       }

       public void setName(String name)
       {
              m_name = name;
       }

       public void setId(String id)
       {
              m_id = id;
       }

       public String getLabel()
       {
              return m_label;
       }

       public TermMandatoryOptionEnum getMandatoryToOperation()
       {
              return m_mandatoryToOperation;
       }

       public TermDataTypeEnum getDataType()
       {
              return m_dataType;
       }

       public TermEntryTypeEnum getEntryType()
       {
              return  m_entryType;
       }

       public List getValues()
       {
              return  m_values;
       }

       public boolean isValueListChanged()
       {
              return  m_isValueListChanged;
       }

       public TermFormatEnum getFormat()
       {
              return  m_format;
       }

       public List getOrganizations()
       {
              return  m_organizations;
       }

       public boolean isOrganizationsChanged()
       {
              return  m_isOrganizationsChanged;
       }

       public boolean isExpectedInCompliance()
       {
       	return  m_isExpectedInCompliance;
       }

       public boolean isUpdatedOnAmendmentActivation()
       {
           return  m_isUpdatedOnAmendmentActivation;
       }

       public Date getStartDate()
       {
              return  m_startDate;
       }

       public Date getEndDate()
       {
              return  m_endDate;
       }

       public String getName()
       {
              return  m_name;
       }

       public String getId()
       {
              return  m_id;
       }

       //--------------------------------------------------------------------------
       // PRIVATE
       //--------------------------------------------------------------------------

       private String               m_label;
       private TermMandatoryOptionEnum m_mandatoryToOperation;
       private TermDataTypeEnum     m_dataType;
       private TermEntryTypeEnum    m_entryType;
       /**
        * Raw List type, so the element type of values and organizations is not checked here.
        */
       private List                 m_values;
       /**
        * All four boolean flags start false until their setters are called; the object references
        * start null.
        */
       private boolean              m_isValueListChanged;
       private TermFormatEnum      m_format;
       private List                 m_organizations;
       private boolean              m_isOrganizationsChanged;
       private boolean              m_isExpectedInCompliance;
       private boolean              m_isUpdatedOnAmendmentActivation;
       private Date                 m_startDate;
       private Date                 m_endDate;
       private String               m_name;
       private String               m_id;
}
