/*
 * Describes one custom-property condition for a contract search: the property name plus optional
 * string, number and date criteria, held in a Serializable bean. The static TypeDesc maps each
 * field to an element in the contract services namespace and marks the three criteria minOccurs 0.
 * The Axis BeanSerializer and BeanDeserializer returned by the static factories use that metadata
 * to write and read the XML. equals and hashCode cover all four fields and use per-instance
 * markers to guard against recursion through cyclic object graphs.
 */
package com.solmevex.webservices.services.contract;

public class CustomPropertySearchData implements java.io.Serializable {
    /**
     * Names the custom property the criteria apply to. Unlike the three criteria, its element has
     * no minOccurs setting in the metadata.
     */
    private java.lang.String name;

    /**
     * The three criteria fields are independent: nothing in this class requires exactly one of
     * them to be set, and any of them may be null.
     */
    private com.solmevex.webservices.types.domain.StringSearchCriteria stringCriteria;

    private com.solmevex.webservices.types.domain.NumberSearchCriteria numberCriteria;

    private com.solmevex.webservices.types.domain.DateSearchCriteria dateCriteria;

    public CustomPropertySearchData() {
    }

    /**
     * Stores all four values as given, nulls included. No check ties the criteria to the
     * property's type.
     */
    public CustomPropertySearchData(
           java.lang.String name,
           com.solmevex.webservices.types.domain.StringSearchCriteria stringCriteria,
           com.solmevex.webservices.types.domain.NumberSearchCriteria numberCriteria,
           com.solmevex.webservices.types.domain.DateSearchCriteria dateCriteria) {
           this.name = name;
           this.stringCriteria = stringCriteria;
           this.numberCriteria = numberCriteria;
           this.dateCriteria = dateCriteria;
    }


    /**
     * Gets the name value for this CustomPropertySearchData.
     * 
     * @return name
     */
    public java.lang.String getName() {
        return name;
    }


    /**
     * Sets the name value for this CustomPropertySearchData.
     * 
     * @param name
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }


    /**
     * Gets the stringCriteria value for this CustomPropertySearchData.
     * 
     * @return stringCriteria
     */
    public com.solmevex.webservices.types.domain.StringSearchCriteria getStringCriteria() {
        return stringCriteria;
    }


    /**
     * Sets the stringCriteria value for this CustomPropertySearchData.
     * 
     * @param stringCriteria
     */
    public void setStringCriteria(com.solmevex.webservices.types.domain.StringSearchCriteria stringCriteria) {
        this.stringCriteria = stringCriteria;
    }


    /**
     * Gets the numberCriteria value for this CustomPropertySearchData.
     * 
     * @return numberCriteria
     */
    public com.solmevex.webservices.types.domain.NumberSearchCriteria getNumberCriteria() {
        return numberCriteria;
    }


    /**
     * Sets the numberCriteria value for this CustomPropertySearchData.
     * 
     * @param numberCriteria
     */
    public void setNumberCriteria(com.solmevex.webservices.types.domain.NumberSearchCriteria numberCriteria) {
        this.numberCriteria = numberCriteria;
    }


    /**
     * Gets the dateCriteria value for this CustomPropertySearchData.
     * 
     * @return dateCriteria
     */
    public com.solmevex.webservices.types.domain.DateSearchCriteria getDateCriteria() {
        return dateCriteria;
    }


    /**
     * Sets the dateCriteria value for this CustomPropertySearchData.
     * 
     * @param dateCriteria
     */
    public void setDateCriteria(com.solmevex.webservices.types.domain.DateSearchCriteria dateCriteria) {
        this.dateCriteria = dateCriteria;
    }

    /**
     * Non-null only while an equals call on this instance is in progress. A re-entrant call during
     * that time returns whether its argument is the very object being compared, which stops
     * infinite recursion on cycles.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof CustomPropertySearchData)) return false;
        CustomPropertySearchData other = (CustomPropertySearchData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Starts from true so each field test can be joined with &&. A field matches when both
        // sides are null, or when this side is non-null and equals the other. For example, name
        // "x" against name null makes the objects unequal.
        _equals = true && 
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            ((this.stringCriteria==null && other.getStringCriteria()==null) || 
             (this.stringCriteria!=null &&
              this.stringCriteria.equals(other.getStringCriteria()))) &&
            ((this.numberCriteria==null && other.getNumberCriteria()==null) || 
             (this.numberCriteria!=null &&
              this.numberCriteria.equals(other.getNumberCriteria()))) &&
            ((this.dateCriteria==null && other.getDateCriteria()==null) || 
             (this.dateCriteria!=null &&
              this.dateCriteria.equals(other.getDateCriteria())));
        // Cleared after the comparison so the next equals call starts without a marker.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True while hashCode runs, so a recursive call back into this instance returns 0 instead of
     * looping.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field. With only name "a" set the result
        // is 1 + 97 = 98, and with every field null it is 1. The addition wraps on int overflow.
        // Because the sum ignores which field a value sits in, moving a value from one field to
        // another leaves the hash unchanged.
        int _hashCode = 1;
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getStringCriteria() != null) {
            _hashCode += getStringCriteria().hashCode();
        }
        if (getNumberCriteria() != null) {
            _hashCode += getNumberCriteria().hashCode();
        }
        if (getDateCriteria() != null) {
            _hashCode += getDateCriteria().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(CustomPropertySearchData.class, true);

    static {
        // Binds the class to the custom-property-search-data XML type. The field names given below
        // match the bean property names, which is how the BeanSerializer pairs each element with
        // its getter and setter.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "custom-property-search-data"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "name"));
        // The name uses the custom-property-name type from the cp namespace, while each criterion
        // uses a type from the search namespace.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/cp", "custom-property-name"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("stringCriteria");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "string-criteria"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/search", "string-search-criteria"));
        // minOccurs 0 lets the string criterion be left out of the XML entirely. The number and
        // date criteria below are declared the same way.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberCriteria");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "number-criteria"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/search", "number-search-criteria"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dateCriteria");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract", "date-criteria"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/search", "date-search-criteria"));
        elemField.setMinOccurs(0);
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
        // Builds a new serializer on each call from the shared typeDesc. The mechType argument is
        // ignored.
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
        // The deserializer uses the same typeDesc as the serializer, so reading and writing agree
        // on element names and types.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
