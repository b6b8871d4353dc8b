// Stand-in for the platform's folder search: a folder name and how it is compared
// ("starts_with", "ends_with", "contains", "equals").
package com.solmevex.appfound.repository.common;

public class FolderSearchCriteria
{
    private String m_folderName;
    private String m_nameCondition;

    public String getFolderName()
    {
        return m_folderName;
    }

    public void setFolderName(String folderName)
    {
        m_folderName = folderName;
    }

    public String getNameCondition()
    {
        return m_nameCondition;
    }

    public void setNameCondition(String nameCondition)
    {
        m_nameCondition = nameCondition;
    }
}
