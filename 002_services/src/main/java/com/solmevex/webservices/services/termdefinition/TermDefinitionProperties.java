/*
 * Holds the settable attributes of one term definition as a plain mutable bean implementing
 * ITermDefinitionProperties. Each setter stores its argument unchanged and each getter returns the
 * stored value, with no checks, defaults or copying. The two change flags sit beside the lists
 * they describe but are set independently: setting values or organizations never marks them as
 * changed.
 */
package com.solmevex.webservices.services.termdefinition;

import com.solmevex.appfound.termdefinition.ITermDefinitionProperties;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.TermFormatEnum;
import com.solmevex.appfound.termdefinition.TermMandatoryOptionEnum;

import java.util.Date;
import java.util.List;

public class TermDefinitionProperties implements ITermDefinitionProperties {
    private String m_label;
    private TermMandatoryOptionEnum m_mandatoryToOperation;
    private TermDataTypeEnum m_dataType;
    private TermEntryTypeEnum m_entryType;
    /**
     * Raw List with no element type. Nothing in this class reads its contents, so the element type
     * depends entirely on the callers that fill it.
     */
    private List m_values;
    /**
     * Records whether m_values was altered, separately from the list itself. For example, values
     * [A, B] set with this flag false still read back as unchanged.
     */
    private boolean m_isValueListChanged;
    private TermFormatEnum m_format;
    private List m_organizations;
    private boolean m_isOrganizationsChanged;
    private boolean m_isExpectedInCompliance;
    private boolean m_isUpdatedOnAmendmentActivation;
    private boolean m_isAvailableForReporting;
    /**
     * Start and end dates are stored and returned as the same mutable Date objects. Changing a
     * Date after setting it therefore changes what getStartDate and getEndDate return.
     */
    private Date m_startDate;
    private Date m_endDate;
    private String m_name;
    private String m_id;
    private boolean m_systemDefined;
    /**
     * This is a free-form String rather than one of the Term*Enum types, so no set of allowed
     * values is enforced here.
     */
    private String m_singleMultiValue;

    /**
     * Leaves every field at its Java default: null for the strings, enums, lists and dates, and
     * false for all six booleans.
     */
    public TermDefinitionProperties() {
    }

    public void setLabel(String label) {
        m_label = label;
    }

    public void setMandatoryToOperation(TermMandatoryOptionEnum mandatoryToOperation) {
        m_mandatoryToOperation = mandatoryToOperation;
    }

    public void setDataType(TermDataTypeEnum dataType) {
        m_dataType = dataType;
    }

    public void setEntryType(TermEntryTypeEnum entryType) {
        m_entryType = entryType;
    }

    /**
     * Keeps the caller's list object itself, so later adds or removes on it show through
     * getValues. It leaves m_isValueListChanged untouched.
     */
    public void setValues(List values) {
        m_values = values;
    }

    /**
     * The setter carries an "Is" prefix while the getter is isValueListChanged; both read and
     * write the same field.
     */
    public void setIsValueListChanged(boolean isValueListChanged) {
        m_isValueListChanged = isValueListChanged;
    }

    public void setFormat(TermFormatEnum format) {
        m_format = format;
    }

    /**
     * Stores the caller's list by reference and does not set m_isOrganizationsChanged; callers
     * must set that flag themselves.
     */
    public void setOrganizations(List organizations) {
        m_organizations = organizations;
    }

    public void setIsOrganizationsChanged(boolean isOrganizationsChanged) {
        m_isOrganizationsChanged = isOrganizationsChanged;
    }

    public void setIsExpectedInCompliance(boolean isExpectedInCompliance) {
        m_isExpectedInCompliance = isExpectedInCompliance;
    }

    public void setIsAvailableForReporting(boolean isAvailableForReporting) {
        m_isAvailableForReporting = isAvailableForReporting;
    }

    public void setIsUpdatedOnAmendmentActivation(boolean isUpdatedOnAmendmentActivation) {
        m_isUpdatedOnAmendmentActivation = isUpdatedOnAmendmentActivation;
    }

    public void setSystemDefined(boolean systemDefined) {
        m_systemDefined = systemDefined;
    }

    public void setSingleMultiValue(String singleMultiValue) {
        m_singleMultiValue = singleMultiValue;
    }

    public void setStartDate(Date startDate) {
        m_startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        m_endDate = endDate;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setId(String id) {
        m_id = id;
    }


    public String getLabel() {
        return m_label;
    }

    public TermMandatoryOptionEnum getMandatoryToOperation() {
        return m_mandatoryToOperation;
    }

    public TermDataTypeEnum getDataType() {
        return m_dataType;
    }

    public TermEntryTypeEnum getEntryType() {
        return m_entryType;
    }

    /**
     * Returns the stored list rather than a copy, so the caller shares it with whoever set it, or
     * gets null if it was never set.
     */
    public List getValues() {
        return m_values;
    }

    public boolean isValueListChanged() {
        return m_isValueListChanged;
    }

    public TermFormatEnum getFormat() {
        return m_format;
    }

    public List getOrganizations() {
        return m_organizations;
    }

    public boolean isOrganizationsChanged() {
        return m_isOrganizationsChanged;
    }

    public boolean isExpectedInCompliance() {
        return m_isExpectedInCompliance;
    }

    public boolean isUpdatedOnAmendmentActivation() {
        return m_isUpdatedOnAmendmentActivation;
    }

    public boolean isAvailableForReporting() {
        return m_isAvailableForReporting;
    }

    public Date getStartDate() {
        return m_startDate;
    }

    public Date getEndDate() {
        return m_endDate;
    }

    public String getName() {
        return m_name;
    }

    public String getId() {
        return m_id;
    }

    public boolean isSystemDefined() {
        return m_systemDefined;
    }

    /**
     * Returns the string exactly as set, or null if setSingleMultiValue was never called.
     */
    public String getSingleMultiValue() {
        return m_singleMultiValue;
    }

}
