/*
 * A serializable bean that holds one custom property name and up to three optional criteria
 * (string, number, date), with Apache Axis metadata that maps each field to an XML element. equals
 * compares all four fields with null on both sides counting as a match, and hashCode sums the
 * hashes of the non-null fields. The __equalsCalc and __hashCodeCalc fields stop endless recursion
 * when a field's own equals or hashCode leads back into this object. The static block fills
 * typeDesc once, at class load, and getSerializer and getDeserializer build Axis bean
 * (de)serializers around that shared description.
 */
package com.solmevex.webservices.services.product;

import com.solmevex.webservices.types.domain.DateSearchCriteria;
import com.solmevex.webservices.types.domain.NumberSearchCriteria;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

/**
 * Search criteria for a single custom property of a product.
 */
public class CustomPropertySearchData  implements java.io.Serializable {
	private String name;
    private StringSearchCriteria stringCriteria;
    private NumberSearchCriteria numberCriteria;
    private DateSearchCriteria dateCriteria;

    /**
     * Leaves every field null; bean deserialization can fill them through the setters afterwards.
     */
    public CustomPropertySearchData() {
    }

    /**
     * Assigns the arguments as given with no checks, so any of them may be null.
     */
    public CustomPropertySearchData(
           String _name,
           StringSearchCriteria _stringCriteria,
           NumberSearchCriteria _numberCriteria,
           DateSearchCriteria _dateCriteria) {
           this.name = _name;
           this.stringCriteria = _stringCriteria;
           this.numberCriteria = _numberCriteria;
           this.dateCriteria = _dateCriteria;
    }


    /**
     * Gets the name value for this CustomPropertySearchData.
     *
     * @return name   * The name of the custom property to be searched for.
     */
    public String getName() {
        return name;
    }


    /**
     * Sets the name value for this CustomPropertySearchData.
     *
     * @param name   * The name of the custom property to be searched for.
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets the stringCriteria value for this CustomPropertySearchData.
     *
     * @return stringCriteria
     */
    public StringSearchCriteria getStringCriteria() {
        return stringCriteria;
    }


    /**
     * Sets the stringCriteria value for this CustomPropertySearchData.
     *
     * @param stringCriteria
     */
    public void setStringCriteria(StringSearchCriteria stringCriteria) {
        this.stringCriteria = stringCriteria;
    }


    /**
     * Gets the numberCriteria value for this CustomPropertySearchData.
     *
     * @return numberCriteria
     */
    public NumberSearchCriteria getNumberCriteria() {
        return numberCriteria;
    }


    /**
     * Sets the numberCriteria value for this CustomPropertySearchData.
     *
     * @param numberCriteria
     */
    public void setNumberCriteria(NumberSearchCriteria numberCriteria) {
        this.numberCriteria = numberCriteria;
    }


    /**
     * Gets the dateCriteria value for this CustomPropertySearchData.
     *
     * @return dateCriteria
     */
    public DateSearchCriteria getDateCriteria() {
        return dateCriteria;
    }


    /**
     * Sets the dateCriteria value for this CustomPropertySearchData.
     *
     * @param dateCriteria
     */
    public void setDateCriteria(DateSearchCriteria dateCriteria) {
        this.dateCriteria = dateCriteria;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null and for other types, so both give false here.
        if (!(obj instanceof CustomPropertySearchData)) return false;
        CustomPropertySearchData other = (CustomPropertySearchData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A non-null value means an equals on this object is already running, entered again
        // through a nested field. The call then answers by identity with the object in progress
        // instead of recursing.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Recorded before the field comparisons so that a re-entrant call stops at the check
        // above.
        __equalsCalc = obj;
        boolean _equals;
        // Each field pair matches when both are null, or when this side is non-null and equals the
        // other side. The first mismatch short-circuits the rest.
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
        // Cleared so the next call compares the fields again instead of falling back to identity.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        // Returns 0 when re-entered during its own computation, so cyclic references end instead
        // of overflowing the stack.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, wrapping on int overflow. All
        // fields null gives 1; only a name whose hash is 5 gives 6.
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
        // Sets the XML type name in the product contract namespace, which the Axis serializers use
        // for this bean.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "custom-property-search-data"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // Unlike the three criteria below, name gets no setMinOccurs(0) call, so it keeps
        // ElementDesc's default occurrence.
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/cp", "custom-property-name"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("stringCriteria");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "string-criteria"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/search", "string-search-criteria"));
        // The criteria elements may be left out of the XML. Nillable false means an element that
        // is present may not be nil.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("numberCriteria");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "number-criteria"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/search", "number-search-criteria"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("dateCriteria");
        elemField.setXmlName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "date-criteria"));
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
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds a new serializer on each call. They all share the static typeDesc, so changing it
        // affects every one of them.
        return 
          new org.apache.axis.encoding.ser.BeanSerializer(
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
          new org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
