// Stand-in for the platform's line design XML binding: line definition and its fields.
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
public class LineDesignType {
    @XmlAttribute(name = "lineDefinitionId")
    protected String lineDefinitionId;
    @XmlAttribute(name = "lineDefinitionLabel")
    protected String lineDefinitionLabel;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "label")
    protected String label;
    @XmlAttribute(name = "templateId")
    protected String templateId;
    @XmlAttribute(name = "templateName")
    protected String templateName;
    @XmlAttribute(name = "templateCategory")
    protected String templateCategory;
    public String getLineDefinitionId() { return lineDefinitionId; }
    public String getLineDefinitionLabel() { return lineDefinitionLabel; }
    public String getName() { return name; }
    public String getLabel() { return label; }
    public String getTemplateId() { return templateId; }
    public String getTemplateName() { return templateName; }
    public String getTemplateCategory() { return templateCategory; }
    @XmlElement(name = "lineFields")
    protected LineFieldsType lineFields = new LineFieldsType();
    public LineFieldsType getLineFields() { return lineFields; }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class LineFieldsType {
        @XmlElement(name = "lineField")
        protected List<LineFieldType> lineField = new ArrayList<LineFieldType>();
        public List<LineFieldType> getLineField() { return lineField; }
    }
}
