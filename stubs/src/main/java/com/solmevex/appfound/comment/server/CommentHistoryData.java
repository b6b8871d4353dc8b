// Stand-in for the platform's comment on a contract (table "contractcomment").
package com.solmevex.appfound.comment.server;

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
}
