// Stand-in for the platform's error for a refusal by a customer plug-in (its message is a message key).
package com.solmevex.infra.common;

public class PluginException extends Exception
{
    public PluginException(String message)
    {
        super(message);
    }
}
