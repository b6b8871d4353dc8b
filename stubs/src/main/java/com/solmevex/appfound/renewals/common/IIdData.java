// Stand-in for the platform's settable id of an object to load.
package com.solmevex.appfound.renewals.common;

import com.solmevex.infra.common.IdData;

public class IIdData extends IdData
{
    private String m_id;

    public IIdData()
    {
        super(null);
    }

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        m_id = id;
    }
}
