// Stand-in for the platform's comment on a contract (table "contractcomment": id, contractid, text,
// public, createdby, createdon).
package com.solmevex.appfound.comment.server;

import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.Map;

public class CommentHistoryData
{
    private final Map<String, String> m_comment;

    public CommentHistoryData(Map<String, String> comment)
    {
        m_comment = comment;
    }

    public String getContractCommentId()
    {
        return m_comment.get("id");
    }

    public String getComment()
    {
        return m_comment.get("text");
    }

    public boolean isPublic()
    {
        return Boolean.parseBoolean(m_comment.get("public"));
    }

    public String getCreatedBy()
    {
        return m_comment.get("createdby");
    }

    public Date getCreatedOn()
    {
        return StoreValues.date(m_comment.get("createdon"));
    }
}
