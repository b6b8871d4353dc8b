/*
 * Mutable holder for an external id and name behind IExternalObject; the no-argument constructor
 * leaves both null, the two-argument one sets both, and the setters replace them.
 */
package com.solmevex.webservices.services.utility;

import com.solmevex.infra.common.IExternalObject;

public class ExternalObject implements IExternalObject {

    private String external_id;
    private String external_name; 
        
    public ExternalObject () {}
        
    public ExternalObject (String id, String name)
    {
        external_id = id;
        external_name = name;
    }

    public String getExternalId() 
    {
        return external_id;
    }

    public void setExternalId(String id) 
    {
        external_id = id;
    }

    public String getExternalName() 
    {
        return external_name;
    }

    public void setExternalName(String name) 
    {
        external_name = name;
    }
}
