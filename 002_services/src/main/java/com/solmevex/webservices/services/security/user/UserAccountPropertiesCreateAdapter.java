/*
 * Presents the CreateData of a user-creation request through IUserAccountProperties, so the
 * account layer reads creation values from one object. Most answers are fixed: the password counts
 * as changed and not expired, login is enabled, and the SSO, security question, dashboard, product
 * and authorization-kind values are null or false. Request flags are inverted where the interface
 * asks the opposite question. The group id list is built lazily and cached, so isUserGroupsChanged
 * depends on getUserGroupIds having been called first.
 */
package com.solmevex.webservices.services.security.user;

import com.solmevex.infra.organization.IUserAccountProperties;
import com.solmevex.infra.sso.SecurityQuestionEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the interface that defines the content of a user, on creation.
 */
public class UserAccountPropertiesCreateAdapter implements IUserAccountProperties 
{
    /**
     * Request data read by every getter; the constructor stores the reference, so later changes to
     * the request show through.
     */
    private CreateData m_data;
    private boolean m_isExternal = false;
    /**
     * Group ids cached by loadUserGroups; null until getUserGroupIds is first called.
     */
    private List m_userGroupIds;

    /**
     * Create the adapter.
     * 
     * @param data the creation data for the user.
     * @param isExternal user is external or not.
     */
     public UserAccountPropertiesCreateAdapter(CreateData data, boolean isExternal)
     {
         m_isExternal = isExternal;
         m_data = data;
     }

    /** 
     * {@inheritDoc} 
     */
    public String getUsername()
    {
        // Trimmed without a null check, so the request must carry a username, while the password
        // below is checked first because it may be absent.
        return m_data.getUsername().trim();
    }
    
    /**
     * {@inheritDoc} 
     */
    public String getUserPassword()
    {
        String password = m_data.getPassword();
         
        if(password != null) password = password.trim();
         
        return password;
    }
    
    /**
     * {@inheritDoc} 
     */
    public boolean isPasswordChanged()
    {
        return true;
    }
     
    /**
     * {@inheritDoc} 
     */
    public boolean isPasswordExpired()
    {
        return false;
    }
    
    /**
     * {@inheritDoc} 
     */
    public boolean isLoginEnabled()
    {
        return true;
    }
     
    /**
     * {@inheritDoc} 
     */
    public boolean isUserChangePasswordDisabled()
    {
        // The request says whether the user may change the password, but the interface asks
        // whether that is disabled, hence the negation; isTaskNotificationsDisabled inverts its
        // flag the same way.
        return !m_data.isPasswordUserModifiable();
    }
     
    /**
     * {@inheritDoc} 
     */
    public boolean isPasswordNeverExpiresEnabled()
    {
        return (m_data.isPasswordDoesNotExpire());
    }
     
    /**
     * {@inheritDoc} 
     */
    public boolean isTaskNotificationsDisabled()
    {
        return !m_data.isTaskNotificationsEnabled();
    }
     
    /**
     * {@inheritDoc} 
     */
    public boolean isUserGroupsChanged()
    {
        // Reads only the cache: before getUserGroupIds runs it returns false even if the request
        // lists groups, and an empty cached list also yields false.
        return m_userGroupIds != null ? (m_userGroupIds.size() > 0) : false;
    }
     
    /**
     * {@inheritDoc} 
     */
    public List getUserGroupIds()
    {
        return loadUserGroups(m_data.getUserGroups());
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
        if(m_data.getModuleVisibility() != null)
        {
            // The enum's text is compared without regard to case, so ECM_Sourcing or ecm_sourcing
            // gives 3; any other value, like a null one, gives 1.
            return (m_data.getModuleVisibility().toString().equalsIgnoreCase("ECM_Sourcing")? 3 : 1);
        }
        else
        {
            return 1;
        }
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
         return 1;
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
         return false;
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
         return m_data.getIndividualId();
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
     
    /*
     * creates the user group list to be returned, if needed 
     * @param userGroups the UserGroups object to get ids from
     * @return the cached list of user groups
     */
    private List loadUserGroups(UserGroups userGroups)
    {
        // The list is built once; later calls return the same list and ignore the argument they
        // are given.
        if(m_userGroupIds == null)
        {
            m_userGroupIds = new ArrayList();
            
            // A missing UserGroups object, or a null or empty array, leaves an empty list, which
            // isUserGroupsChanged reports as false.
            if(userGroups != null && userGroups.getUserGroup() != null &&    userGroups.getUserGroup().length > 0)
            {
                for(int currentUserGroup = 0; currentUserGroup < userGroups.getUserGroup().length; currentUserGroup++)
                {
                    m_userGroupIds.add(userGroups.getUserGroup(currentUserGroup));
                }
            }
        }
        
        return m_userGroupIds;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String getEnabledProducts()
    {
        return null;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public String getKindOfAuth()
    {
        return null;
    }

    @Override
    public int getHomepage()
    {
        return 0;
    }

}
