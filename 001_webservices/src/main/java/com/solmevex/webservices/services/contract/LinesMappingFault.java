/*
 * Bundles up to three separate fault details about line definitions and mappings into one bean
 * that Apache Axis serializes as a single fault structure. Each part is optional and may be null.
 * A static type description maps the Java fields to elements whose XML name and type share the
 * same local name in the contract services namespace. The serializer factories reuse that
 * description. equals and hashCode compare and combine the three parts, with per-instance flags
 * that stop re-entrant calls.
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

public class LinesMappingFault
  implements Serializable
{
  private LineDefinitionNamesFault lineDefinitionNamesFault;
  private LineMappingFaults lineMappingFaults;
  private LineDefinitionsFault lineDefinitionsFault;

  /**
   * Required by BeanDeserializer, which creates the object first and then sets whichever fault
   * parts the XML contains.
   */
  public LinesMappingFault()
  {
  }

  public LinesMappingFault(LineDefinitionNamesFault lineDefinitionNamesFault, LineMappingFaults lineMappingFaults, LineDefinitionsFault lineDefinitionsFault)
  {
    this.lineDefinitionNamesFault = lineDefinitionNamesFault;
    this.lineMappingFaults = lineMappingFaults;
    this.lineDefinitionsFault = lineDefinitionsFault;
  }

  public LineDefinitionNamesFault getLineDefinitionNamesFault()
  {
    return this.lineDefinitionNamesFault;
  }

  public void setLineDefinitionNamesFault(LineDefinitionNamesFault lineDefinitionNamesFault)
  {
    this.lineDefinitionNamesFault = lineDefinitionNamesFault;
  }

  public LineMappingFaults getLineMappingFaults()
  {
    return this.lineMappingFaults;
  }

  public void setLineMappingFaults(LineMappingFaults lineMappingFaults)
  {
    this.lineMappingFaults = lineMappingFaults;
  }

  public LineDefinitionsFault getLineDefinitionsFault()
  {
    return this.lineDefinitionsFault;
  }

  public void setLineDefinitionsFault(LineDefinitionsFault lineDefinitionsFault)
  {
    this.lineDefinitionsFault = lineDefinitionsFault;
  }

  /**
   * While equals runs, this holds the object being compared. A re-entrant call with that object
   * answers true, and one with any other object answers false.
   */
  private Object __equalsCalc = null;
  public synchronized boolean equals(Object obj) {
    if (!(obj instanceof LinesMappingFault)) return false;
    LinesMappingFault other = (LinesMappingFault)obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (this.__equalsCalc != null) {
      return this.__equalsCalc == obj;
    }
    // Marked before the nested equals calls on the fault parts, since those calls may lead back
    // here.
    this.__equalsCalc = obj;

    // Each part matches when both sides are null or when equals holds. A fault with only
    // lineMappingFaults set therefore equals another only if that other also has the other two
    // parts null.
    boolean _equals = (((this.lineDefinitionNamesFault == null) && (other.getLineDefinitionNamesFault() == null)) || ((this.lineDefinitionNamesFault != null) && (this.lineDefinitionNamesFault.equals(other.getLineDefinitionNamesFault())))) && (((this.lineMappingFaults == null) && (other.getLineMappingFaults() == null)) || ((this.lineMappingFaults != null) && (this.lineMappingFaults.equals(other.getLineMappingFaults())))) && (((this.lineDefinitionsFault == null) && (other.getLineDefinitionsFault() == null)) || ((this.lineDefinitionsFault != null) && (this.lineDefinitionsFault.equals(other.getLineDefinitionsFault()))));

    this.__equalsCalc = null;
    return _equals;
  }

  private boolean __hashCodeCalc = false;
  /**
   * Re-entrant calls see the flag and return 0. Otherwise the result is 1 plus the hash of each
   * non-null part, so a fault with no parts set hashes to 1.
   */
  public synchronized int hashCode() {
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    int _hashCode = 1;
    if (getLineDefinitionNamesFault() != null) {
      _hashCode += getLineDefinitionNamesFault().hashCode();
    }
    if (getLineMappingFaults() != null) {
      _hashCode += getLineMappingFaults().hashCode();
    }
    if (getLineDefinitionsFault() != null) {
      _hashCode += getLineDefinitionsFault().hashCode();
    }
    // Reset so later calls compute the full hash again.
    this.__hashCodeCalc = false;
    return _hashCode;
  }

  private static TypeDesc typeDesc = new TypeDesc(LinesMappingFault.class, true);
  static {
    typeDesc.setXmlType(new QName("http://www.solmevex.com/contracts/services/contract", "lines-mapping-fault"));
    ElementDesc elemField = new ElementDesc();
    elemField.setFieldName("lineDefinitionNamesFault");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "line-definition-names-fault"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/services/contract", "line-definition-names-fault"));
    // minOccurs 0 is set on all three parts, so a fault message may carry any subset of them,
    // including none.
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("lineMappingFaults");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "line-mapping-faults"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/services/contract", "line-mapping-faults"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("lineDefinitionsFault");
    elemField.setXmlName(new QName("http://www.solmevex.com/contracts/services/contract", "line-definitions-fault"));
    elemField.setXmlType(new QName("http://www.solmevex.com/contracts/services/contract", "line-definitions-fault"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
  }

  public static TypeDesc getTypeDesc()
  {
    return typeDesc;
  }

  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
  {
    // mechType is ignored. The new serializer is driven only by the shared static typeDesc.
    return new BeanSerializer(_javaType, _xmlType, typeDesc);
  }

  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
  {
    return new BeanDeserializer(_javaType, _xmlType, typeDesc);
  }
}
