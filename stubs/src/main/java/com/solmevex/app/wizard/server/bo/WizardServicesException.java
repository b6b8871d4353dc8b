// Stand-in for the platform's failure of an interview operation (e.g. an unknown instance or step).
package com.solmevex.app.wizard.server.bo;

public class WizardServicesException extends Exception
{
    public WizardServicesException(String message)
    {
        super(message);
    }
}
