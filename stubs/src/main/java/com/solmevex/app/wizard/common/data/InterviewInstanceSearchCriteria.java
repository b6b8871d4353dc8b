// Stand-in for the platform's interview instance search criteria: a name and its match condition.
package com.solmevex.app.wizard.common.data;

public class InterviewInstanceSearchCriteria
{
    private String m_interviewInstanceName;
    private String m_nameCondition;
    private boolean m_blankSearch;

    public String getInterviewInstanceName() { return m_interviewInstanceName; }
    public void setInterviewInstanceName(String name) { m_interviewInstanceName = name; }
    /** starts_with, ends_with, contains or equals. */
    public String getNameCondition() { return m_nameCondition; }
    public void setNameCondition(String condition) { m_nameCondition = condition; }
    public boolean isBlankSearch() { return m_blankSearch; }
    public void setBlankSearch(boolean blankSearch) { m_blankSearch = blankSearch; }
}
