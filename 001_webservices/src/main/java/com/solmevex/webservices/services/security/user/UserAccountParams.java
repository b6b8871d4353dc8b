/*
 * Package-private holder for IUserAccountParams. The constructor stores an id and two flags, and
 * each getter returns its stored value unchanged.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.infra.organization.IUserAccountParams;

class UserAccountParams implements IUserAccountParams {
      
    /**
     * Constructor.
     */
    UserAccountParams(String id, boolean isUser, boolean isExternal) {
        // The id is stored as given; null is not rejected here.
        m_id = id;       
        m_isUser = isUser;
        m_isExternal = isExternal;
    }

    /**
     * @see com.solmevex.infra.organization.IUserAccountParams#getId()
     */
    public String getId() {
        return m_id;
    }

    /**
     * @see com.solmevex.infra.organization.IUserAccountParams#isUser()
     */
    public boolean isUser() {
        return m_isUser;
    }

    /**
     * @see com.solmevex.infra.organization.IUserAccountParams#isExternal()
     */
    public boolean isExternal() {
        return m_isExternal;
    }

    private String m_id;
    private boolean m_isUser;
    private boolean m_isExternal;
}
