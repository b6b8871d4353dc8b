/*
 * Carries the pair of ids for a read-permission users request, a contract id and a permission id,
 * as a bean that Apache Axis turns to and from XML. A static type description maps both fields to
 * required elements of the shared uuid type. The serializer factories build Axis bean serializers
 * from that one description. equals and hashCode compare and combine the two ids, with
 * per-instance flags that cut off re-entrant calls.
 */
package com.solmevex.webservices.services.contract;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class ReadPermissionUsersData
  implements Serializable
{
  private String contractId;
  private String permissionId;

  /**
   * Needed by BeanDeserializer, which instantiates the bean before setting contractId and
   * permissionId from the XML.
   */
  public ReadPermissionUsersData()
  {
  }

  public ReadPermissionUsersData(String contractId, String permissionId)
  {
    this.contractId = contractId;
    this.permissionId = permissionId;
  }

  public String getContractId()
  {
    return this.contractId;
  }

  public void setContractId(String contractId)
  {
    this.contractId = contractId;
  }

  public String getPermissionId()
  {
    return this.permissionId;
  }

  public void setPermissionId(String permissionId)
  {
    this.permissionId = permissionId;
  }

  /**
   * Records the object currently being compared. While it is set, a nested equals call returns
   * true only for that same object.
   */
  private Object __equalsCalc = null;
  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof ReadPermissionUsersData)) return false;
    ReadPermissionUsersData other = (ReadPermissionUsersData)obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (this.__equalsCalc != null) {
      return this.__equalsCalc == obj;
    }
    this.__equalsCalc = obj;

    // Both ids must match: each pair is equal when both are null or when the strings are equal. A
    // null id never equals an empty string.
    boolean _equals = (((this.contractId == null) && (other.getContractId() == null)) || ((this.contractId != null) && (this.contractId.equals(other.getContractId())))) && (((this.permissionId == null) && (other.getPermissionId() == null)) || ((this.permissionId != null) && (this.permissionId.equals(other.getPermissionId()))));

    this.__equalsCalc = null;
    return _equals;
  }

  /**
   * Guards against re-entry: while set, hashCode returns 0 instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  public synchronized int hashCode() {
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // The hash is 1 plus each non-null id's hash. For example, contractId "a" with permissionId
    // null gives 1 + 97 = 98.
    int _hashCode = 1;
    if (getContractId() != null) {
      _hashCode += getContractId().hashCode();
    }
    if (getPermissionId() != null) {
      _hashCode += getPermissionId().hashCode();
    }
    this.__hashCodeCalc = false;
    return _hashCode;
  }

  private static TypeDesc typeDesc = new TypeDesc(ReadPermissionUsersData.class, true);
  static {
    // XML type name used when Axis maps this bean in the contract services namespace.
    typeDesc.setXmlType(new QName("http://www.solmevex.com/contracts/services/contract", "read-permission-users-data"));
    ElementDesc elemField = new ElementDesc();
    elemField.setFieldName("contractId");
    // The element names stay camel case, unlike the hyphenated element names in the other beans,
    // so XML must use exactly contractId and permissionId.
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "contractId"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
    // No minOccurs is set, so both elements keep the ElementDesc default of one and are required.
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("permissionId");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "permissionId"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
  }

  public static TypeDesc getTypeDesc()
  {
    return typeDesc;
  }

  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    // mechType is unused. Each call returns a new serializer over the shared static typeDesc.
    return new BeanSerializer(_javaType, _xmlType, typeDesc);
  }

  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    return new BeanDeserializer(_javaType, _xmlType, typeDesc);
  }
}
