/*
 * An Axis SOAP fault that keeps its message in its own public faultString field, returns that
 * field from getFaultString, and writes it as the fault's detail element when the fault is
 * serialized.
 */
package com.solmevex.webservices.services.security.user;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.encoding.SerializationContext;

public class DuplicatedLoginFault extends AxisFault {

    public String getFaultString() {
        return faultString;
    }

    public DuplicatedLoginFault() {
        super();
        // This constructor leaves faultString null, so getFaultString and the
        // serialized detail are then null.
    }

    public DuplicatedLoginFault(Exception e) {
        super(e);
        // Copies the message Axis built from the wrapped exception, so the overridden
        // getFaultString still returns it.
        faultString = super.getFaultString();
    }

    public DuplicatedLoginFault(String s, Throwable e) {
        super(s, e);
        faultString = s;
    }

    public DuplicatedLoginFault(String s) {
        // s is not passed to any superclass constructor; only this class's field holds it.
        faultString = s;
    }

    public void writeDetails(QName qname, SerializationContext context) throws IOException {  
        context.serialize(qname, null, faultString);
    }
    
    public String faultString;
}
