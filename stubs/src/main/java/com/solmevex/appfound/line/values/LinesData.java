// Stand-in for the platform's lines of an object: the line definitions (ILineDefinitionForEditing)
// and the lines (ILineInstance).
package com.solmevex.appfound.line.values;

import java.util.List;

public class LinesData
{
    private final List m_lineDefinitions;
    private final List m_lineInstances;

    public LinesData(List lineDefinitions, List lineInstances)
    {
        m_lineDefinitions = lineDefinitions;
        m_lineInstances = lineInstances;
    }

    public List getLineDefinitions()
    {
        return m_lineDefinitions;
    }

    public List getLineInstances()
    {
        return m_lineInstances;
    }
}
