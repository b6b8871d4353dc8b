// Stand-in for the platform's states of a password.
package com.solmevex.appfound.security;

public enum PasswordStatusEnum
{
    VALID, EXPIRED
}
