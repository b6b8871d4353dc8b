package com.solmevex.webservices.services.contract;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.encoding.SerializationContext;

/**
 * Exception class for InvalidDateRangeFault.
 */
@SuppressWarnings("serial")
public class InvalidDateRangeFault extends AxisFault {
	
	
	/**
	 * The no-argument constructor leaves this null.
	 */
	public String faultString;

	/**
	 * Get the fault string associated with this exception.
	 * 
	 * @return the fault string
	 */
	public String getFaultString() {
	   // This returns the field above, not the message AxisFault keeps.
	   return faultString;
	}
	
	/**
	 * Constructor for an empty exception.
	 */
	public InvalidDateRangeFault() { 
		super(); 
	}
	
	/**
	 * Constructor for an exception formed by wrapping another exception. 
	 * 
	 * @param target Original exception.
	 */
	public InvalidDateRangeFault(Exception target) { 
		super(target); 
		faultString = super.getFaultString();
	}
	
	/**
	 * Constructor for exception by passing in a message and a cause.
	 * @param message Message to associate with this exception.
	 * @param t Original exception. 
	 */
	public InvalidDateRangeFault(String message, Throwable t) { 
		super(message, t); 
		faultString = message;
	}

	/**
	 * Constructor for exception carrying a fault string.
	 * @param faultString Fault string to associate with this exception.
	 */	
	public InvalidDateRangeFault ( String faultString ) {
	   this.faultString = faultString;
	}


	/**
	 * Axis calls this to write the fault detail; the fault string is serialized as an element
	 * named qname with no attributes.
	 */
	public void writeDetails(QName qname,
	      SerializationContext context)
	 throws IOException {
	   context.serialize( qname, null, faultString);
	}
	}
