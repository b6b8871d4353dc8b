// Stand-in for the platform's attachment of a contract (table "contractattachment": id,
// contractid, filename, revision).
package com.solmevex.appfound.contractmanager.attachment.common;

import java.util.Map;

public class ContractAttachmentData
{
    private final Map<String, String> m_attachment;

    public ContractAttachmentData(Map<String, String> attachment)
    {
        m_attachment = attachment;
    }

    public String getId()
    {
        return m_attachment.get("id");
    }

    public String getFileName()
    {
        return m_attachment.get("filename");
    }

    public int getRevision()
    {
        return m_attachment.get("revision") == null ? 1 : Integer.parseInt(m_attachment.get("revision"));
    }
}
