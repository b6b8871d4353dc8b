// Stand-in for the platform's comment that goes with an action.
package com.solmevex.appfound.common;

public class Comment implements IComment
{
    private String m_comment;
    private boolean m_public;

    public String getComment()
    {
        return m_comment;
    }

    public void setComment(String comment)
    {
        m_comment = comment;
    }

    public boolean isPublic()
    {
        return m_public;
    }

    public void setPublic(boolean isPublic)
    {
        m_public = isPublic;
    }
}
