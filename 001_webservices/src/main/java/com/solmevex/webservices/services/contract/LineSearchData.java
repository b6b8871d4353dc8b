/*
 * Carries one search line for the web service: a name plus optional string, number and date
 * criteria, as a bean that Apache Axis turns to and from XML. A static type description maps each
 * Java field to an XML element name and type. getSerializer and getDeserializer hand that one
 * shared description to new Axis bean serializers. equals and hashCode cover all four fields and
 * use per-instance flags to cut off re-entrant calls.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.webservices.types.domain.DateSearchCriteria;
import com.solmevex.webservices.types.domain.NumberSearchCriteria;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class LineSearchData
  implements Serializable
{
  private String name;
  private StringSearchCriteria stringCriteria;
  private NumberSearchCriteria numberCriteria;
  private DateSearchCriteria dateCriteria;

  /**
   * The no-argument constructor lets BeanDeserializer create an empty instance and then fill each
   * field through its setter.
   */
  public LineSearchData()
  {
  }

  public LineSearchData(String name, StringSearchCriteria stringCriteria, NumberSearchCriteria numberCriteria, DateSearchCriteria dateCriteria)
  {
    this.name = name;
    this.stringCriteria = stringCriteria;
    this.numberCriteria = numberCriteria;
    this.dateCriteria = dateCriteria;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public StringSearchCriteria getStringCriteria()
  {
    return this.stringCriteria;
  }

  public void setStringCriteria(StringSearchCriteria stringCriteria)
  {
    this.stringCriteria = stringCriteria;
  }

  public NumberSearchCriteria getNumberCriteria()
  {
    return this.numberCriteria;
  }

  public void setNumberCriteria(NumberSearchCriteria numberCriteria)
  {
    this.numberCriteria = numberCriteria;
  }

  public DateSearchCriteria getDateCriteria()
  {
    return this.dateCriteria;
  }

  public void setDateCriteria(DateSearchCriteria dateCriteria)
  {
    this.dateCriteria = dateCriteria;
  }

  /**
   * Holds the object under comparison while equals runs. A nested call against that same object
   * returns true instead of recursing; a nested call against any other object returns false.
   */
  private Object __equalsCalc = null;
  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof LineSearchData)) return false;
    LineSearchData other = (LineSearchData)obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (this.__equalsCalc != null) {
      return this.__equalsCalc == obj;
    }
    // Set before the fields are compared so that a comparison which leads back to this instance
    // stops at the check above.
    this.__equalsCalc = obj;

    // A field pair matches when both are null or when this side's value equals the other's. So a
    // null field never matches a non-null one, and the result is true only if all four pairs
    // match.
    boolean _equals = (((this.name == null) && (other.getName() == null)) || ((this.name != null) && (this.name.equals(other.getName())))) && (((this.stringCriteria == null) && (other.getStringCriteria() == null)) || ((this.stringCriteria != null) && (this.stringCriteria.equals(other.getStringCriteria())))) && (((this.numberCriteria == null) && (other.getNumberCriteria() == null)) || ((this.numberCriteria != null) && (this.numberCriteria.equals(other.getNumberCriteria())))) && (((this.dateCriteria == null) && (other.getDateCriteria() == null)) || ((this.dateCriteria != null) && (this.dateCriteria.equals(other.getDateCriteria()))));

    // Cleared afterwards so the next top-level call compares the fields again instead of reusing
    // the marker.
    this.__equalsCalc = null;
    return _equals;
  }

  /**
   * True only while hashCode is running; a re-entrant call on the same instance then returns 0, so
   * a cycle adds nothing to the sum.
   */
  private boolean __hashCodeCalc = false;
  public synchronized int hashCode() {
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // The hash is 1 plus the hash of each non-null field. For example, with only name "ab" set, it
    // is 1 + 3105 = 3106.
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
    this.__hashCodeCalc = false;
    return _hashCode;
  }

  private static TypeDesc typeDesc = new TypeDesc(LineSearchData.class, true);
  static {
    // XML type name under which Axis maps this bean, in the contract services namespace.
    typeDesc.setXmlType(new QName("http://www.solmevex.com/contracts/services/contract", "line-search-data"));
    ElementDesc elemField = new ElementDesc();
    elemField.setFieldName("name");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "name"));
    // The name element's XML type comes from the line domain namespace. No minOccurs is set, so
    // name keeps the ElementDesc default of one and is required, unlike the three criteria below.
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/types/domain/line", "data-definition-name"));
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("stringCriteria");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "string-criteria"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/types/search", "string-search-criteria"));
    // minOccurs 0 makes the string criteria optional in the XML, so a request may carry any mix of
    // the three criteria.
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("numberCriteria");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "number-criteria"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/types/search", "number-search-criteria"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("dateCriteria");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "date-criteria"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/types/search", "date-search-criteria"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
  }

  public static TypeDesc getTypeDesc()
  {
    return typeDesc;
  }

  /**
   * mechType is not read. Each call builds a new serializer, but every serializer shares the
   * static typeDesc, so a change to the field mapping above affects them all.
   */
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    return new BeanSerializer(_javaType, _xmlType, typeDesc);
  }

  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    // Reads XML into a new instance by using the same field-to-element mapping as the serializer.
    return new BeanDeserializer(_javaType, _xmlType, typeDesc);
  }
}
