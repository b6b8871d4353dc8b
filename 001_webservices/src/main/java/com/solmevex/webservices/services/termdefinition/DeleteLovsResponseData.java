/*
 * Carries the result of the delete-lovs call: the LOV term-type values that were removed, and a
 * second set typed to carry fault messages for values that could not be. It is a serializable bean
 * that Apache Axis converts to and from XML using the TypeDesc filled in by the static block. The
 * static getSerializer and getDeserializer give that description to Axis bean serializers. equals
 * and hashCode cover both fields and use per-instance flags to stop recursion through cyclic
 * references.
 */
package com.solmevex.webservices.services.termdefinition;

public class DeleteLovsResponseData implements java.io.Serializable {
    private com.solmevex.webservices.types.domain.LovTermTypeValues validLov;

    /**
     * Uses the fault-message variant of the values type, mapped to the XML type
     * lov-term-type-values-with-fault-message, so each refused value can come back with its fault
     * details.
     */
    private com.solmevex.webservices.types.domain.LovTermTypeValuesWithFaultMessage invalidLov;

    public DeleteLovsResponseData() {
    }

    public DeleteLovsResponseData(
           com.solmevex.webservices.types.domain.LovTermTypeValues validLov,
           com.solmevex.webservices.types.domain.LovTermTypeValuesWithFaultMessage invalidLov) {
           this.validLov = validLov;
           this.invalidLov = invalidLov;
    }


    /**
     * Gets the validLov value for this DeleteLovsResponseData.
     * 
     * @return validLov
     */
    public com.solmevex.webservices.types.domain.LovTermTypeValues getValidLov() {
        return validLov;
    }


    /**
     * Sets the validLov value for this DeleteLovsResponseData.
     * 
     * @param validLov
     */
    public void setValidLov(com.solmevex.webservices.types.domain.LovTermTypeValues validLov) {
        this.validLov = validLov;
    }


    /**
     * Gets the invalidLov value for this DeleteLovsResponseData.
     * 
     * @return invalidLov
     */
    public com.solmevex.webservices.types.domain.LovTermTypeValuesWithFaultMessage getInvalidLov() {
        return invalidLov;
    }


    /**
     * Sets the invalidLov value for this DeleteLovsResponseData.
     * 
     * @param invalidLov
     */
    public void setInvalidLov(com.solmevex.webservices.types.domain.LovTermTypeValuesWithFaultMessage invalidLov) {
        this.invalidLov = invalidLov;
    }

    /**
     * Records the object under comparison for the duration of equals; a nested equals on this
     * instance then reduces to an identity check, preventing endless recursion, and the field
     * returns to null once the comparison finishes.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeleteLovsResponseData)) return false;
        DeleteLovsResponseData other = (DeleteLovsResponseData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Fields match when both are null, or when this side's value is non-null and equal to the
        // other side's getter result; a null validLov here against a non-null one there gives
        // false.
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
     * Raised for the duration of hashCode so that a nested call yields 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The seed is 1 and each non-null field adds its hash: no fields set gives 1, and field
        // hashes of 10 and 20 give 31; int overflow wraps without error.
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
        new org.apache.axis.description.TypeDesc(DeleteLovsResponseData.class, true);

    static {
        // Declares the XML type delete-lovs-response-data and then one element per field; the
        // field names must equal the bean property names so the serializer can reach the values,
        // and neither element is marked nillable.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "delete-lovs-response-data"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("validLov");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "valid-lov"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/term", "lov-term-type-values"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("invalidLov");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "invalid-lov"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/term", "lov-term-type-values-with-fault-message"));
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
        // Ignores mechType and builds a new BeanSerializer on each call around the one shared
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
        // Same pattern for reading XML: a new BeanDeserializer per call, driven by the shared
        // typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
