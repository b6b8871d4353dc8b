// Stand-in for the platform's interview instance record: a header with a status.
package com.solmevex.app.wizard;

public class WizardInstanceData extends WizardData
{
    private String m_status;

    public String getStatus() { return m_status; }
    public void setStatus(String status) { m_status = status; }
}
