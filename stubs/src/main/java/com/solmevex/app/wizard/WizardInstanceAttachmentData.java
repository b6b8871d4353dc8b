// Stand-in for the platform's record of a file attached to a step of an interview instance.
package com.solmevex.app.wizard;

import java.util.Date;

public class WizardInstanceAttachmentData
{
    private String m_fileName;
    private String m_stepId;
    private String m_wizardInstanceId;
    private String m_inputControlName;
    private String m_type;
    private String m_createdBy;
    private Date m_createdOn;

    public String getFileName() { return m_fileName; }
    public void setFileName(String fileName) { m_fileName = fileName; }
    public String getStep_id() { return m_stepId; }
    public void setStep_id(String stepId) { m_stepId = stepId; }
    public String getWizard_instance_id() { return m_wizardInstanceId; }
    public void setWizard_instance_id(String id) { m_wizardInstanceId = id; }
    public String getInput_control_name() { return m_inputControlName; }
    public void setInput_control_name(String name) { m_inputControlName = name; }
    public String getType() { return m_type; }
    public void setType(String type) { m_type = type; }
    public String getCreated_by() { return m_createdBy; }
    public void setCreated_by(String createdBy) { m_createdBy = createdBy; }
    public Date getCreated_on() { return m_createdOn; }
    public void setCreated_on(Date createdOn) { m_createdOn = createdOn; }
}
