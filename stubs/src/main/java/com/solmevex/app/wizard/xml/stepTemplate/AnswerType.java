// Stand-in for the platform's answer XML binding: mixed text content.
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
public class AnswerType {
    @XmlMixed
    protected List<Object> content = new ArrayList<Object>();
    public List<Object> getContent() { return content; }
}
