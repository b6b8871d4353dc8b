// Stand-in for the platform's refusal to remove a contact that still holds a duty of its organization.
package com.solmevex.infra.organization;

public class UserTaskHolderException extends Exception
{
    public UserTaskHolderException(String message)
    {
        super(message);
    }
}
