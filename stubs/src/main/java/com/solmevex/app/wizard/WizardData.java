// Stand-in for the platform's interview template/instance header record (table wizard).
package com.solmevex.app.wizard;

import java.util.Date;

public class WizardData
{
    private String m_wizardId;
    private String m_wizardName;
    private String m_wizardXml;
    private Date m_effectiveEndDate;

    public String getWizard_id() { return m_wizardId; }
    public void setWizard_id(String id) { m_wizardId = id; }
    public String getWizard_name() { return m_wizardName; }
    public void setWizard_name(String name) { m_wizardName = name; }
    public String getWizard_xml() { return m_wizardXml; }
    public void setWizard_xml(String xml) { m_wizardXml = xml; }
    public Date getEffective_end_date() { return m_effectiveEndDate; }
    public void setEffective_end_date(Date date) { m_effectiveEndDate = date; }
}
