/*
 * Presents a stored UserAccountData record through IUserAccountProperties for an update, passing
 * most account flags, dates, groups, visibility, login page, products and authorization kind
 * straight through from the record. Only the password-expired and external flags come from the
 * constructor arguments. No password is offered: it is null and reported as unchanged, so an
 * update built on this adapter carries no new password. SSO, security question and dashboard
 * values are fixed to null or false.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.infra.organization.IUserAccountProperties;
import com.solmevex.infra.organization.server.persistence.UserAccountData;
import com.solmevex.infra.sso.SecurityQuestionEnum;

import java.util.Date;
import java.util.List;

/**
 * Implements the interface that define the content of a user, on update.
 */
public class UserAccountPropertiesUpdateAdapter implements IUserAccountProperties
{
    /**
     * User data passed in.
     */
    private UserAccountData m_data;
    
    /**
     * True if the password is expired.
     */
    private boolean m_passwordExpired;
    
    /**
     * User is external or not.
     */
    private boolean m_isExternal;
    
    /**
     * Initializes the adapter.
     * 
     * @param data the data for the user.
     * @param passwordExpired true if the password is expired.
     * @param isExternal user is external or not.
     */
     public UserAccountPropertiesUpdateAdapter(UserAccountData data, boolean passwordExpired, boolean isExternal)
     {    
         // The record is kept by reference, so each getter reads its current value rather than a
         // snapshot taken here.
         m_data = data;
         m_passwordExpired = passwordExpired;
         m_isExternal = isExternal;
     }

    /** 
     * {@inheritDoc} 
     */
    public String getUsername()
    {
        return m_data.getUsername();
    }

     /**
      * {@inheritDoc}
      * on update, there is no password
      */
     public String getUserPassword() 
     { 
         return null; 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isPasswordChanged() 
     { 
         // False to agree with the null password above, unlike the create adapter, which reports
         // the request password as changed.
         return false; 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isPasswordExpired() 
     { 
         return m_passwordExpired; 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isLoginEnabled() 
     { 
         return m_data.isLoginEnabled(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isUserChangePasswordDisabled() 
     { 
         return m_data.isUserChangePasswordDisabled(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isPasswordNeverExpiresEnabled() 
     { 
         return m_data.isPasswordNeverExpiresEnabled(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isTaskNotificationsDisabled() 
     { 
         return m_data.isTaskNotificationsDisabled(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public boolean isUserGroupsChanged() 
     { 
         // Unlike the create adapter, which derives this from its cached list, the record itself
         // states whether the groups changed, so no call order matters here.
         return m_data.isUserGroupsChanged(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public List getUserGroupIds() 
     { 
         return m_data.getUserGroups(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public Date getStartDate() 
     { 
         return m_data.getStartDate(); 
     }
     
     /**
      * {@inheritDoc} 
      */     
     public Date getEndDate() 
     { 
         return m_data.getEndDate(); 
     }      

    /**
     * {@inheritDoc}
     */
    public String getSSOId()
    {
        return null;
    }

    /**
     * {@inheritDoc} 
     */
    public boolean isSyncFromSSO()
    {
        return false;
    }

    /**
     * {@inheritDoc} 
     */
    public int getModuleVisibility()
    {
        // Taken as stored, whereas the supported visibility below stays fixed at 1 in both
        // adapters.
        return m_data.getModuleVisibility();
    }
    
    /**
     * {@inheritDoc} 
     */
    public int getSupportedModuleVisibility()
    {
        return 1;
    }
    
    /**
     * {@inheritDoc} 
     */
     public int getDefaultLoginPage()
     {
         return m_data.getDefaultLoginPage();
     }
    
    /**
     * {@inheritDoc} 
     */
     public SecurityQuestionEnum getSecurityQuestion()
     {
         return null;
     }
     
    /**
     * {@inheritDoc} 
     */
     public String getSecurityAnswer()
     {
         return null;
     }

    /**
     * {@inheritDoc} 
     */
     public boolean isUser()
     {
         // True here while the create adapter returns false, so this flag differs between the two
         // adapters.
         return true;
     }
     
     /**
      * {@inheritDoc}.
      */
     public boolean isExternal()
     {
         return m_isExternal;
         
     }
     
     /**
      * {@inheritDoc}.
      */
     public String getId()
     {
         return m_data.getId();
     }
     
     /**
      * {@inheritDoc}.
      */
     public boolean isDashboardAvailable()
     {
         return false;
     }
     
     /**
      * {@inheritDoc}.
      */
     public String getDashboardFolder()
     {
         return null;
     }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String getEnabledProducts()
    {
        // Passed through from the record; the create adapter returns null for this and for the
        // kind of authorization.
        return m_data.getEnabledProducts();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String getKindOfAuth()
    {
        return m_data.getKindOfAuth();
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public int getHomepage()
    {
        // Fixed at 0 in both adapters rather than read from the record.
        return 0;
    }

}
