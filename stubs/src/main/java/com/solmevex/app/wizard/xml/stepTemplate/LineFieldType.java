// Stand-in for the platform's line field XML binding of a line design.
package com.solmevex.app.wizard.xml.stepTemplate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class LineFieldType {
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "label")
    protected String label;
    @XmlAttribute(name = "type")
    protected String type;
    @XmlAttribute(name = "entryType")
    protected String entryType;
    @XmlAttribute(name = "mandatory")
    protected boolean mandatory;
    @XmlAttribute(name = "readOnly")
    protected boolean readOnly;
    @XmlAttribute(name = "hidden")
    protected boolean hidden;
    @XmlAttribute(name = "mandatoryEnabled")
    protected boolean mandatoryEnabled;
    @XmlAttribute(name = "readOnlyEnabled")
    protected boolean readOnlyEnabled;
    @XmlAttribute(name = "hiddenEnabled")
    protected boolean hiddenEnabled;
    @XmlAttribute(name = "orderId")
    protected String orderId;
    @XmlAttribute(name = "maxTextSize")
    protected String maxTextSize;
    @XmlAttribute(name = "minNumericValue")
    protected String minNumericValue;
    @XmlAttribute(name = "maxNumericValue")
    protected String maxNumericValue;
    @XmlAttribute(name = "decimalPlaces")
    protected String decimalPlaces;
    @XmlAttribute(name = "layout")
    protected String layout;
    @XmlAttribute(name = "selectorEnumString")
    protected String selectorEnumString;
    @XmlAttribute(name = "selectorId")
    protected String selectorId;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getLabel() { return label; }
    public String getType() { return type; }
    public String getEntryType() { return entryType; }
    public boolean isMandatory() { return mandatory; }
    public boolean isReadOnly() { return readOnly; }
    public boolean isHidden() { return hidden; }
    public boolean isMandatoryEnabled() { return mandatoryEnabled; }
    public boolean isReadOnlyEnabled() { return readOnlyEnabled; }
    public boolean isHiddenEnabled() { return hiddenEnabled; }
    public String getOrderId() { return orderId; }
    public String getMaxTextSize() { return maxTextSize; }
    public String getMinNumericValue() { return minNumericValue; }
    public String getMaxNumericValue() { return maxNumericValue; }
    public String getDecimalPlaces() { return decimalPlaces; }
    public String getLayout() { return layout; }
    public String getSelectorEnumString() { return selectorEnumString; }
    public String getSelectorId() { return selectorId; }
}
