// Stand-in for the sign-in framework's kinds of user: of the own company, of another, or the system.
package com.emptoris.framework.remote.common.constant;

public enum SSOUserType
{
    Internal, External, System
}
