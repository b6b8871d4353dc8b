// Stand-in for the platform's line designs XML binding of a Contract Lines control.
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

@XmlRootElement(name = "lineDesigns")
@XmlAccessorType(XmlAccessType.FIELD)
public class LineDesigns {
    @XmlElement(name = "lineDesign")
    protected List<LineDesignType> lineDesign = new ArrayList<LineDesignType>();
    public List<LineDesignType> getLineDesign() { return lineDesign; }
}
