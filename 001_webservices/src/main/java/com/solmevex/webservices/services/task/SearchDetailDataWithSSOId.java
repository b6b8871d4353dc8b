/*
 * Carries an SSO id and an internal flag as the request for a detailed task search. It has
 * value-based equals and hashCode, plus the Axis type description that maps both fields to XML
 * elements. The static block fills typeDesc when the class loads. The serializer and deserializer
 * factories both build Axis bean (de)serializers from that one description, so a field added here
 * must also be registered in the static block to travel over the wire.
 */
package com.solmevex.webservices.services.task;

public class SearchDetailDataWithSSOId  implements java.io.Serializable {
    private String SSOId;
    private boolean isInternal;
    
    /** Don't remove. Needed in Java Beans Conventions */
    public SearchDetailDataWithSSOId() {}

	/**
	 * Constructor.
	 * @param SSOId
	 * @param isInternal
	 */
	public SearchDetailDataWithSSOId(String SSOId, boolean isInternal) {
		this.SSOId = SSOId;
		this.isInternal = isInternal;
	}


	/**
	 * @return Returns the SSOId.
	 */
	public String getSSOId() {
		return SSOId;
	}


	/**
	 * @param SSOId The SSOId to set.
	 */
	public void setSSOId(String SSOId) {
		this.SSOId = SSOId;
	}


	/**
	 * @return Returns the isInternal.
	 */
	public boolean isIsInternal() {
		return isInternal;
	}


	/**
	 * @param isInternal The isInternal to set.
	 */
	public void setIsInternal(boolean isInternal) {
		this.isInternal = isInternal;
	}
	
    /**
     * Holds the object being compared while equals runs. A nested equals call on this instance
     * during that time answers by identity with that object instead of recursing again. The field
     * is reset to null before the outer call returns.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof SearchDetailDataWithSSOId)) return false;
        SearchDetailDataWithSSOId other = (SearchDetailDataWithSSOId) obj;
        
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null ids count as equal; otherwise the ids must match by String.equals, and the
        // flags must also be the same.
        _equals = ((this.SSOId==null && other.getSSOId()==null) || 
             (this.SSOId!=null &&
              this.SSOId.equals(other.getSSOId()))) &&
            this.isInternal == other.isIsInternal();
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a nested call on the same instance returns 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getSSOId() != null) {
            _hashCode += getSSOId().hashCode();
        }
        // Example: a null id with isInternal false gives 1 + Boolean.FALSE.hashCode(), that is 1 +
        // 1237 = 1238; with true it is 1 + 1231 = 1232.
        _hashCode += (isIsInternal() ? Boolean.TRUE : Boolean.FALSE).hashCode();
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(SearchDetailDataWithSSOId.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/task", "search-detail-data-with-SSOId"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("SSOId");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/task", "SSOId"));
        // The id element is declared with the domain uuid type, and both elements are
        // non-nillable.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("isInternal");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/task", "isInternal"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; every call builds a new bean serializer from the shared typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }
}
