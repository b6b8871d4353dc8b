/*
 * Carries the result of the add-lovs call: the LOV values that were accepted, and a second set
 * typed to carry fault messages for values that were refused. It is a serializable bean whose XML
 * form Apache Axis derives from the TypeDesc built in the static block. The static getSerializer
 * and getDeserializer hand that description to Axis bean serializers. equals and hashCode combine
 * both fields and guard against re-entry with per-instance flags.
 */
package com.solmevex.webservices.services.termdefinition;

public class AddLovsResponseData implements java.io.Serializable {
    private com.solmevex.webservices.types.domain.TermDefLovs validLov;

    /**
     * Its type differs from validLov's, and it maps to the XML type
     * term-def-lovs-with-fault-message, so refused values travel with their fault details.
     */
    private com.solmevex.webservices.types.domain.TermDefLovsWithFaultMessage invalidLov;

    public AddLovsResponseData() {
    }

    public AddLovsResponseData(
           com.solmevex.webservices.types.domain.TermDefLovs validLov,
           com.solmevex.webservices.types.domain.TermDefLovsWithFaultMessage invalidLov) {
           this.validLov = validLov;
           this.invalidLov = invalidLov;
    }


    /**
     * Gets the validLov value for this AddLovsResponseData.
     * 
     * @return validLov
     */
    public com.solmevex.webservices.types.domain.TermDefLovs getValidLov() {
        return validLov;
    }


    /**
     * Sets the validLov value for this AddLovsResponseData.
     * 
     * @param validLov
     */
    public void setValidLov(com.solmevex.webservices.types.domain.TermDefLovs validLov) {
        this.validLov = validLov;
    }


    /**
     * Gets the invalidLov value for this AddLovsResponseData.
     * 
     * @return invalidLov
     */
    public com.solmevex.webservices.types.domain.TermDefLovsWithFaultMessage getInvalidLov() {
        return invalidLov;
    }


    /**
     * Sets the invalidLov value for this AddLovsResponseData.
     * 
     * @param invalidLov
     */
    public void setInvalidLov(com.solmevex.webservices.types.domain.TermDefLovsWithFaultMessage invalidLov) {
        this.invalidLov = invalidLov;
    }

    /**
     * While equals is in progress this holds the other object; a nested call on the same instance
     * then answers by identity alone, which stops infinite recursion through cyclic references. It
     * is cleared again before the result is returned.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof AddLovsResponseData)) return false;
        AddLovsResponseData other = (AddLovsResponseData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A pair of nulls matches; otherwise this side's non-null field decides through its
        // equals, reading the other side via getters. A response with null validLov compared to
        // one with a set validLov gives false.
        _equals = true && 
            ((this.validLov==null && other.getValidLov()==null) || 
             (this.validLov!=null &&
              this.validLov.equals(other.getValidLov()))) &&
            ((this.invalidLov==null && other.getInvalidLov()==null) || 
             (this.invalidLov!=null &&
              this.invalidLov.equals(other.getInvalidLov())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only during a hashCode call, so a nested call returns 0 rather than looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Begins at 1 and adds each non-null field's hash: both null gives 1, and hashes 3 and 4
        // give 8; overflow wraps as normal int arithmetic.
        int _hashCode = 1;
        if (getValidLov() != null) {
            _hashCode += getValidLov().hashCode();
        }
        if (getInvalidLov() != null) {
            _hashCode += getInvalidLov().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AddLovsResponseData.class, true);

    static {
        // Both elements live in the term-definition namespace, while their XML types come from the
        // domain term namespace; each field name must equal its bean property name for the
        // serializer to find the value.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "add-lovs-response-data"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("validLov");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "valid-lov"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/term", "term-def-lovs"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("invalidLov");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "invalid-lov"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/term", "term-def-lovs-with-fault-message"));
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
        // mechType plays no part; a fresh BeanSerializer is built on every call from the shared
        // typeDesc.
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
        // Mirror of getSerializer: a new BeanDeserializer per call, driven by the same static
        // typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
