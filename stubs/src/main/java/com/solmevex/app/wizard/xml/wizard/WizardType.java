// Stand-in for the platform's interview template header XML binding: steps with navigation actions, organizations, individuals.
package com.solmevex.app.wizard.xml.wizard;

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
public class WizardType {
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "processTemplateName")
    protected String processTemplateName;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getProcessTemplateName() { return processTemplateName; }
    @XmlElement(name = "step")
    protected List<StepType> step = new ArrayList<StepType>();
    public List<StepType> getStep() { return step; }
    @XmlElement(name = "organization")
    protected List<OrganizationType> organization = new ArrayList<OrganizationType>();
    public List<OrganizationType> getOrganization() { return organization; }
    @XmlElement(name = "individual")
    protected List<IndividualType> individual = new ArrayList<IndividualType>();
    public List<IndividualType> getIndividual() { return individual; }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class StepType {
        @XmlAttribute(name = "id")
        protected String id;
        public String getId() { return id; }
        @XmlElement(name = "navigationAction")
        protected List<NavigationActionType> navigationAction = new ArrayList<NavigationActionType>();
        public List<NavigationActionType> getNavigationAction() { return navigationAction; }

        @XmlAccessorType(XmlAccessType.FIELD)
        public static class NavigationActionType {
            @XmlAttribute(name = "type")
            protected String type;
            @XmlAttribute(name = "condition")
            protected String condition;
            @XmlAttribute(name = "target")
            protected String target;
            @XmlAttribute(name = "gotoStepName")
            protected String gotoStepName;
            @XmlAttribute(name = "contractTemplate")
            protected String contractTemplate;
            @XmlAttribute(name = "expression")
            protected String expression;
            @XmlAttribute(name = "lineDefinitionId")
            protected String lineDefinitionId;
            @XmlAttribute(name = "lineFieldId")
            protected String lineFieldId;
            @XmlAttribute(name = "count")
            protected java.math.BigInteger count;
            @XmlAttribute(name = "inputControlName")
            protected String inputControlName;
            @XmlAttribute(name = "stepId")
            protected String stepId;
            public String getType() { return type; }
            public String getCondition() { return condition; }
            public String getTarget() { return target; }
            public String getGotoStepName() { return gotoStepName; }
            public String getContractTemplate() { return contractTemplate; }
            public String getExpression() { return expression; }
            public String getLineDefinitionId() { return lineDefinitionId; }
            public String getLineFieldId() { return lineFieldId; }
            public java.math.BigInteger getCount() { return count; }
            public String getInputControlName() { return inputControlName; }
            public String getStepId() { return stepId; }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OrganizationType {
        @XmlAttribute(name = "id")
        protected String id;
        @XmlAttribute(name = "name")
        protected String name;
        public String getId() { return id; }
        public String getName() { return name; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class IndividualType {
        @XmlAttribute(name = "id")
        protected String id;
        @XmlAttribute(name = "name")
        protected String name;
        public String getId() { return id; }
        public String getName() { return name; }
    }
}
