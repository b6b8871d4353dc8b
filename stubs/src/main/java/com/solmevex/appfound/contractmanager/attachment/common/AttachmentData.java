// Stand-in for the platform's attachment with its file.
package com.solmevex.appfound.contractmanager.attachment.common;

import java.io.File;

public class AttachmentData
{
    private final String m_id;
    private final String m_fileName;
    private final File m_file;

    public AttachmentData(String id, String fileName, File file)
    {
        m_id = id;
        m_fileName = fileName;
        m_file = file;
    }

    public String getId()
    {
        return m_id;
    }

    public String getFileName()
    {
        return m_fileName;
    }

    public File getFile()
    {
        return m_file;
    }
}
