// Stand-in for the platform's input control XML binding: control type, options, answers, parties, line designs.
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
public class InputControlType {
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "label")
    protected String label;
    @XmlAttribute(name = "controlType")
    protected String controlType;
    @XmlAttribute(name = "instructions")
    protected String instructions;
    @XmlAttribute(name = "partyType")
    protected String partyType;
    @XmlAttribute(name = "subType")
    protected String subType;
    @XmlAttribute(name = "readOnly")
    protected boolean readOnly;
    @XmlAttribute(name = "hidden")
    protected boolean hidden;
    @XmlAttribute(name = "maxTextSize")
    protected String maxTextSize;
    @XmlAttribute(name = "maxDecimalPlaces")
    protected String maxDecimalPlaces;
    @XmlAttribute(name = "mandatory")
    protected boolean mandatory;
    @XmlAttribute(name = "contractTerm")
    protected String contractTerm;
    @XmlAttribute(name = "contractTermType")
    protected String contractTermType;
    @XmlAttribute(name = "LOVTerm")
    protected boolean LOVTerm;
    @XmlAttribute(name = "freeFormLOVTerm")
    protected boolean freeFormLOVTerm;
    @XmlAttribute(name = "contractProperty")
    protected String contractProperty;
    @XmlAttribute(name = "relationshipType")
    protected String relationshipType;
    @XmlAttribute(name = "relationshipTypeId")
    protected String relationshipTypeId;
    @XmlAttribute(name = "serviceEndPoint")
    protected String serviceEndPoint;
    @XmlAttribute(name = "nameSpace")
    protected String nameSpace;
    @XmlAttribute(name = "serviceName")
    protected String serviceName;
    @XmlAttribute(name = "inputParameters")
    protected String inputParameters;
    @XmlAttribute(name = "externalFieldName")
    protected String externalFieldName;
    @XmlAttribute(name = "accessProtocol")
    protected String accessProtocol;
    @XmlAttribute(name = "usersCanAddNewLines")
    protected boolean usersCanAddNewLines;
    @XmlAttribute(name = "contractId")
    protected String contractId;
    @XmlAttribute(name = "contractName")
    protected String contractName;
    public String getName() { return name; }
    public String getLabel() { return label; }
    public String getControlType() { return controlType; }
    public String getInstructions() { return instructions; }
    public String getPartyType() { return partyType; }
    public String getSubType() { return subType; }
    public boolean isReadOnly() { return readOnly; }
    public boolean isHidden() { return hidden; }
    public String getMaxTextSize() { return maxTextSize; }
    public String getMaxDecimalPlaces() { return maxDecimalPlaces; }
    public boolean isMandatory() { return mandatory; }
    public String getContractTerm() { return contractTerm; }
    public String getContractTermType() { return contractTermType; }
    public boolean isLOVTerm() { return LOVTerm; }
    public boolean isFreeFormLOVTerm() { return freeFormLOVTerm; }
    public String getContractProperty() { return contractProperty; }
    public String getRelationshipType() { return relationshipType; }
    public String getRelationshipTypeId() { return relationshipTypeId; }
    public String getServiceEndPoint() { return serviceEndPoint; }
    public String getNameSpace() { return nameSpace; }
    public String getServiceName() { return serviceName; }
    public String getInputParameters() { return inputParameters; }
    public String getExternalFieldName() { return externalFieldName; }
    public String getAccessProtocol() { return accessProtocol; }
    public boolean isUsersCanAddNewLines() { return usersCanAddNewLines; }
    public String getContractId() { return contractId; }
    public String getContractName() { return contractName; }
    @XmlElement(name = "userListOption")
    protected UserListOptionType userListOption = new UserListOptionType();
    public UserListOptionType getUserListOption() { return userListOption; }
    @XmlElement(name = "answers")
    protected AnswersType answers = new AnswersType();
    public AnswersType getAnswers() { return answers; }
    @XmlElement(name = "internalParty")
    protected List<InternalParty> internalParty = new ArrayList<InternalParty>();
    public List<InternalParty> getInternalParty() { return internalParty; }
    @XmlElement(name = "externalParty")
    protected List<ExternalParty> externalParty = new ArrayList<ExternalParty>();
    public List<ExternalParty> getExternalParty() { return externalParty; }
    @XmlElement(name = "owningOrganization")
    protected OwningOrganization owningOrganization;
    public OwningOrganization getOwningOrganization() { return owningOrganization; }
    @XmlElement(name = "lineDesigns")
    protected LineDesigns lineDesigns;

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class UserListOptionType {
        @XmlElement(name = "option")
        protected List<String> option = new ArrayList<String>();
        public List<String> getOption() { return option; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class AnswersType {
        @XmlElement(name = "answer")
        protected List<AnswerType> answer = new ArrayList<AnswerType>();
        public List<AnswerType> getAnswer() { return answer; }
    }
}
