/*
 * Serializable bean that pairs one line definition's name with its field-definition and
 * field-value fault objects, mapped to the line-mapping-fault XML type for Axis. The static
 * TypeDesc built at class load drives both the BeanSerializer and BeanDeserializer that the two
 * factory methods return, so its field names must match the bean properties. equals and hashCode
 * compare all three fields and guard against recursive re-entry.
 */
package com.solmevex.webservices.services.contract;

/**
 * Implements only Serializable, not Throwable, so instances are carried as data and are not
 * thrown.
 */
public class LineMappingFault  implements java.io.Serializable {
    private java.lang.String lineDefinitionName;

    private LineFieldDefinitionFaults lineFieldDefinitionFaults;

    private LineFieldValueFaults lineFieldValueFaults;

    /**
     * Leaves all three fields null. The bean deserializer needs this public no-argument
     * constructor to create an instance before it sets the properties.
     */
    public LineMappingFault() {
    }

    /**
     * Stores the three references exactly as given, with no copying and no null checks.
     */
    public LineMappingFault(
           java.lang.String lineDefinitionName,
           LineFieldDefinitionFaults lineFieldDefinitionFaults,
           LineFieldValueFaults lineFieldValueFaults) {
           this.lineDefinitionName = lineDefinitionName;
           this.lineFieldDefinitionFaults = lineFieldDefinitionFaults;
           this.lineFieldValueFaults = lineFieldValueFaults;
    }


    /**
     * Gets the lineDefinitionName value for this LineMappingFault.
     * 
     * @return lineDefinitionName
     */
    public java.lang.String getLineDefinitionName() {
        return lineDefinitionName;
    }


    /**
     * Sets the lineDefinitionName value for this LineMappingFault.
     * 
     * @param lineDefinitionName
     */
    public void setLineDefinitionName(java.lang.String lineDefinitionName) {
        this.lineDefinitionName = lineDefinitionName;
    }


    /**
     * Gets the lineFieldDefinitionFaults value for this LineMappingFault.
     * 
     * @return lineFieldDefinitionFaults
     */
    public LineFieldDefinitionFaults getLineFieldDefinitionFaults() {
        return lineFieldDefinitionFaults;
    }


    /**
     * Sets the lineFieldDefinitionFaults value for this LineMappingFault.
     * 
     * @param lineFieldDefinitionFaults
     */
    public void setLineFieldDefinitionFaults(LineFieldDefinitionFaults lineFieldDefinitionFaults) {
        this.lineFieldDefinitionFaults = lineFieldDefinitionFaults;
    }


    /**
     * Gets the lineFieldValueFaults value for this LineMappingFault.
     * 
     * @return lineFieldValueFaults
     */
    public LineFieldValueFaults getLineFieldValueFaults() {
        return lineFieldValueFaults;
    }


    /**
     * Sets the lineFieldValueFaults value for this LineMappingFault.
     * 
     * @param lineFieldValueFaults
     */
    public void setLineFieldValueFaults(LineFieldValueFaults lineFieldValueFaults) {
        this.lineFieldValueFaults = lineFieldValueFaults;
    }

    /**
     * Holds the object being compared while equals runs, so that if a nested field comparison
     * calls back into this instance, it gets an identity answer instead of recursing forever.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized so that a comparison on another thread cannot overwrite the shared __equalsCalc
     * guard.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof LineMappingFault)) return false;
        LineMappingFault other = (LineMappingFault) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry case: while a comparison on this instance is already in progress, equals
        // answers by reference only, which breaks cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Each field matches when both sides are null or when this side's value equals the
        // other's, so null on one side and non-null on the other is unequal.
        _equals = true && 
            ((this.lineDefinitionName==null && other.getLineDefinitionName()==null) || 
             (this.lineDefinitionName!=null &&
              this.lineDefinitionName.equals(other.getLineDefinitionName()))) &&
            ((this.lineFieldDefinitionFaults==null && other.getLineFieldDefinitionFaults()==null) || 
             (this.lineFieldDefinitionFaults!=null &&
              this.lineFieldDefinitionFaults.equals(other.getLineFieldDefinitionFaults()))) &&
            ((this.lineFieldValueFaults==null && other.getLineFieldValueFaults()==null) || 
             (this.lineFieldValueFaults!=null &&
              this.lineFieldValueFaults.equals(other.getLineFieldValueFaults())));
        // Clears the guard so the next top-level call compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Re-entry flag for hashCode, serving the same purpose as __equalsCalc.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // A nested call made while a hash is in progress returns 0, so a cycle contributes 0
        // instead of overflowing the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field. For example, with only
        // lineDefinitionName set to a string whose hash is 5, the result is 6. int addition wraps
        // silently on overflow.
        int _hashCode = 1;
        if (getLineDefinitionName() != null) {
            _hashCode += getLineDefinitionName().hashCode();
        }
        if (getLineFieldDefinitionFaults() != null) {
            _hashCode += getLineFieldDefinitionFaults().hashCode();
        }
        if (getLineFieldValueFaults() != null) {
            _hashCode += getLineFieldValueFaults().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(LineMappingFault.class, true);

    static {
        // Binds the class to the line-mapping-fault type in the contract namespace, and each
        // ElementDesc below maps one bean property to a hyphenated XML element name.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "line-mapping-fault"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lineDefinitionName");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "line-definition-name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // lineDefinitionName keeps the default minOccurs of ElementDesc, while the two fault
        // fields below set minOccurs to 0 so they may be absent from the XML.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lineFieldDefinitionFaults");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "line-field-definition-faults"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "line-field-definition-faults"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("lineFieldValueFaults");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "line-field-value-faults"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "line-field-value-faults"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static descriptor itself, so any change made through it affects every
        // serializer and deserializer built from it.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new BeanSerializer on each call, and all of them share typeDesc for element
        // names and field order.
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
        // The deserializer uses the same typeDesc, so XML written by getSerializer reads back into
        // the same three properties.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
