/*
 * Holds the request payload of the add-lovs call, a term identifier plus a TermDefLovs set, as a
 * serializable bean that Apache Axis maps to and from XML. The static block builds one TypeDesc
 * that names the XML type and its two elements. The static getSerializer and getDeserializer hand
 * that description to Axis bean serializers, so the XML shape comes from that block while values
 * move through the getters and setters. equals and hashCode compare field by field and use
 * per-instance flags to stop runaway recursion.
 */
package com.solmevex.webservices.services.termdefinition;

public class AddLovsData implements java.io.Serializable {
    private java.lang.String termId;

    private com.solmevex.webservices.types.domain.TermDefLovs lovValues;

    public AddLovsData() {
    }

    public AddLovsData(
           java.lang.String termId,
           com.solmevex.webservices.types.domain.TermDefLovs lovValues) {
           this.termId = termId;
           this.lovValues = lovValues;
    }


    /**
     * Gets the termId value for this AddLovsData.
     * 
     * @return termId
     */
    public java.lang.String getTermId() {
        return termId;
    }


    /**
     * Sets the termId value for this AddLovsData.
     * 
     * @param termId
     */
    public void setTermId(java.lang.String termId) {
        this.termId = termId;
    }


    /**
     * Gets the lovValues value for this AddLovsData.
     * 
     * @return lovValues
     */
    public com.solmevex.webservices.types.domain.TermDefLovs getLovValues() {
        return lovValues;
    }


    /**
     * Sets the lovValues value for this AddLovsData.
     * 
     * @param lovValues
     */
    public void setLovValues(com.solmevex.webservices.types.domain.TermDefLovs lovValues) {
        this.lovValues = lovValues;
    }

    /**
     * Holds the object being compared while an equals call runs, so a re-entrant call on this
     * instance, as in a cyclic object graph, gets an identity check against it instead of
     * recursing again; it is reset to null before equals returns.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof AddLovsData)) return false;
        AddLovsData other = (AddLovsData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null fields count as equal; a non-null field on this side is compared with its own
        // equals, while the other side is read through its getters. For example, termId "a"
        // against "a" with both lovValues null gives true.
        _equals = true && 
            ((this.termId==null && other.getTermId()==null) || 
             (this.termId!=null &&
              this.termId.equals(other.getTermId()))) &&
            ((this.lovValues==null && other.getLovValues()==null) || 
             (this.lovValues!=null &&
              this.lovValues.equals(other.getLovValues())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, so with both fields null the
        // result is 1, and a termId hashing to 5 with null lovValues gives 6; the sum wraps
        // silently on int overflow.
        int _hashCode = 1;
        if (getTermId() != null) {
            _hashCode += getTermId().hashCode();
        }
        if (getLovValues() != null) {
            _hashCode += getLovValues().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AddLovsData.class, true);

    static {
        // The names passed to setFieldName must match the bean property names, because the bean
        // serializer reaches values through them; setNillable(false) marks neither element as
        // nillable in the mapping.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "add-lovs-data"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("termId");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "term-id"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lovValues");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/term-definition", "lov-values"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/term", "term-def-lovs"));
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
        // mechType is ignored; each call builds a new serializer that shares the single static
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
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
