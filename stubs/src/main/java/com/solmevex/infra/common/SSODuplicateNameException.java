// Stand-in for the platform's refusal of a name the single sign-on system already knows.
package com.solmevex.infra.common;

public class SSODuplicateNameException extends Exception
{
    public SSODuplicateNameException(String message)
    {
        super(message);
    }
}
