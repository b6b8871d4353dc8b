// Stand-in for the sign-in framework's failure to map a sent object onto the platform's fields.
package com.emptoris.framework.remote.client.fieldMapping.exception;

public class MappingException extends Exception
{
    public MappingException(String message)
    {
        super(message);
    }
}
