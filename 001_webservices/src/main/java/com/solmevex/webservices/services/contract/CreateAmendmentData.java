/*
 * Carries the data for creating an amendment across the web service: a template reference and a
 * contract id on top of the fields inherited from CreateContractData. The static TypeDesc tells
 * the Apache Axis bean serializer and deserializer which XML elements these two fields map to.
 * equals and hashCode first take the superclass result and then fold in the two local fields. Both
 * use a per-instance marker to stop recursion when an object graph refers back to itself.
 */
package com.solmevex.webservices.services.contract;

/**
 * Equality and hashing depend on CreateContractData's own equals and hashCode as well as on the
 * two fields declared here.
 */
public class CreateAmendmentData extends com.solmevex.webservices.services.contract.CreateContractData  implements java.io.Serializable {
    private com.solmevex.webservices.types.domain.ContractTemplateReference templateReference;

    private java.lang.String contractId;

    public CreateAmendmentData() {
    }

    /**
     * Sets only the two fields declared here. Inherited fields keep whatever the implicitly run
     * superclass no-argument constructor leaves in them.
     */
    public CreateAmendmentData(
           com.solmevex.webservices.types.domain.ContractTemplateReference templateReference,
           java.lang.String contractId) {
        this.templateReference = templateReference;
        this.contractId = contractId;
    }


    /**
     * Gets the templateReference value for this CreateAmendmentData.
     * 
     * @return templateReference
     */
    public com.solmevex.webservices.types.domain.ContractTemplateReference getTemplateReference() {
        return templateReference;
    }


    /**
     * Sets the templateReference value for this CreateAmendmentData.
     * 
     * @param templateReference
     */
    public void setTemplateReference(com.solmevex.webservices.types.domain.ContractTemplateReference templateReference) {
        this.templateReference = templateReference;
    }


    /**
     * Gets the contractId value for this CreateAmendmentData.
     * 
     * @return contractId
     */
    public java.lang.String getContractId() {
        return contractId;
    }


    /**
     * Sets the contractId value for this CreateAmendmentData.
     * 
     * @param contractId
     */
    public void setContractId(java.lang.String contractId) {
        this.contractId = contractId;
    }

    /**
     * Holds the object being compared while equals runs. If a nested comparison calls back into
     * this instance's equals, that call answers by identity with the held object instead of
     * recursing without end. It is reset to null when the comparison finishes.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so another thread's comparison never reads this call's in-progress marker.
     * Re-entry from the same thread still works because Java monitors are reentrant.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CreateAmendmentData)) return false;
        CreateAmendmentData other = (CreateAmendmentData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass check runs first, and && skips the field checks if it fails. Each field
        // matches when both sides are null, or when this side is non-null and equals the other. A
        // null on only one side makes the objects unequal.
        _equals = super.equals(obj) && 
            ((this.templateReference==null && other.getTemplateReference()==null) || 
             (this.templateReference!=null &&
              this.templateReference.equals(other.getTemplateReference()))) &&
            ((this.contractId==null && other.getContractId()==null) || 
             (this.contractId!=null &&
              this.contractId.equals(other.getContractId())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a cycle leading back to this instance contributes 0 instead of
     * recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the superclass hash and adds the hash of each non-null field. With both
        // fields null the result equals super.hashCode(). int addition wraps silently on overflow.
        int _hashCode = super.hashCode();
        if (getTemplateReference() != null) {
            _hashCode += getTemplateReference().hashCode();
        }
        if (getContractId() != null) {
            _hashCode += getContractId().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CreateAmendmentData.class, true);

    static {
        // Maps this class to the create-amendment-data XML type. Each ElementDesc below ties a
        // Java property name to its hyphenated element name and schema type. The bean serializer
        // and deserializer read these entries to write and read the XML.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "create-amendment-data"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("templateReference");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "template-reference"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/contract-template", "contract-template-reference"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contractId");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "contract-id"));
        // The contract id is declared with the common uuid schema type, but the Java field is a
        // plain String, so nothing here checks its format.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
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
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call, bound to the shared static typeDesc so the
        // element names from the static block are used. The mechType argument is not consulted.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
