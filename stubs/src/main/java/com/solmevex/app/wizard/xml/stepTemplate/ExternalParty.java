// Stand-in for the platform's external party XML binding of a template control.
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
public class ExternalParty {
    @XmlAttribute(name = "type")
    protected String type;
    public String getType() { return type; }
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "role")
    protected String role;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getRole() { return role; }
    @XmlAttribute(name = "noOfSignatory")
    protected int noOfSignatory;
    public int getNoOfSignatory() { return noOfSignatory; }
    @XmlElement(name = "contact")
    protected List<ContactType> contact = new ArrayList<ContactType>();
    public List<ContactType> getContact() { return contact; }
    @XmlTransient
    protected List<Object> address = new ArrayList<Object>();
    public List<Object> getAddress() { return address; }
}
