// Stand-in for the platform's lines to store for one parent object.
package com.solmevex.appfound.line.values;

import java.util.List;

public class LineInstancesData
{
    private final String m_parentId;
    private final List m_lineInstances;

    public LineInstancesData(String parentId, List lineInstances)
    {
        m_parentId = parentId;
        m_lineInstances = lineInstances;
    }

    /** The lines (LineInstanceData). */
    public List getLineInstances()
    {
        return m_lineInstances;
    }
}
