// Stand-in for the platform's step template XML binding: input controls, exit and entry actions.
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
public class StepTemplateWizardType {
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "label")
    protected String label;
    @XmlAttribute(name = "questionText")
    protected String questionText;
    @XmlAttribute(name = "description")
    protected String description;
    @XmlAttribute(name = "effectiveStartDate")
    protected String effectiveStartDate;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getLabel() { return label; }
    public String getQuestionText() { return questionText; }
    public String getDescription() { return description; }
    public String getEffectiveStartDate() { return effectiveStartDate; }
    @XmlElement(name = "inputControls")
    protected InputControlsType inputControls = new InputControlsType();
    public InputControlsType getInputControls() { return inputControls; }
    @XmlElement(name = "exitActions")
    protected ExitActionsType exitActions = new ExitActionsType();
    public ExitActionsType getExitActions() { return exitActions; }
    @XmlElement(name = "entryActions")
    protected EntryActionsType entryActions = new EntryActionsType();
    public EntryActionsType getEntryActions() { return entryActions; }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class InputControlsType {
        @XmlElement(name = "inputControl")
        protected List<InputControlType> inputControl = new ArrayList<InputControlType>();
        public List<InputControlType> getInputControl() { return inputControl; }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class ExitActionsType {
        @XmlElement(name = "action")
        protected List<ActionType> action = new ArrayList<ActionType>();
        public List<ActionType> getAction() { return action; }

        @XmlAccessorType(XmlAccessType.FIELD)
        @javax.xml.bind.annotation.XmlType(name = "exitActionType")
        public static class ActionType {
            @XmlAttribute(name = "type")
            protected String type;
            @XmlAttribute(name = "expression")
            protected String expression;
            @XmlAttribute(name = "condition")
            protected String condition;
            @XmlAttribute(name = "term")
            protected String term;
            @XmlAttribute(name = "property")
            protected String property;
            @XmlAttribute(name = "interviewVariable")
            protected String interviewVariable;
            @XmlAttribute(name = "omitClause")
            protected String omitClause;
            @XmlAttribute(name = "omitClauseId")
            protected String omitClauseId;
            @XmlAttribute(name = "originalClause")
            protected String originalClause;
            @XmlAttribute(name = "originalClauseId")
            protected String originalClauseId;
            @XmlAttribute(name = "replacementClause")
            protected String replacementClause;
            @XmlAttribute(name = "replacementClauseId")
            protected String replacementClauseId;
            @XmlAttribute(name = "insertedClause")
            protected String insertedClause;
            @XmlAttribute(name = "insertedClauseId")
            protected String insertedClauseId;
            @XmlAttribute(name = "targetClauseId")
            protected String targetClauseId;
            @XmlAttribute(name = "targetClause")
            protected String targetClause;
            @XmlAttribute(name = "titleStyle")
            protected String titleStyle;
            @XmlAttribute(name = "bodyStyle")
            protected String bodyStyle;
            @XmlAttribute(name = "combineTitleBody")
            protected String combineTitleBody;
            @XmlAttribute(name = "startNewPage")
            protected String startNewPage;
            @XmlAttribute(name = "lineDefinitionId")
            protected String lineDefinitionId;
            @XmlAttribute(name = "lineFieldId")
            protected String lineFieldId;
            public String getType() { return type; }
            public String getExpression() { return expression; }
            public String getCondition() { return condition; }
            public String getTerm() { return term; }
            public String getProperty() { return property; }
            public String getInterviewVariable() { return interviewVariable; }
            public String getOmitClause() { return omitClause; }
            public String getOmitClauseId() { return omitClauseId; }
            public String getOriginalClause() { return originalClause; }
            public String getOriginalClauseId() { return originalClauseId; }
            public String getReplacementClause() { return replacementClause; }
            public String getReplacementClauseId() { return replacementClauseId; }
            public String getInsertedClause() { return insertedClause; }
            public String getInsertedClauseId() { return insertedClauseId; }
            public String getTargetClauseId() { return targetClauseId; }
            public String getTargetClause() { return targetClause; }
            public String getTitleStyle() { return titleStyle; }
            public String getBodyStyle() { return bodyStyle; }
            public String getCombineTitleBody() { return combineTitleBody; }
            public String getStartNewPage() { return startNewPage; }
            public String getLineDefinitionId() { return lineDefinitionId; }
            public String getLineFieldId() { return lineFieldId; }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class EntryActionsType {
        @XmlElement(name = "action")
        protected List<ActionType> action = new ArrayList<ActionType>();
        public List<ActionType> getAction() { return action; }

        @XmlAccessorType(XmlAccessType.FIELD)
        @javax.xml.bind.annotation.XmlType(name = "entryActionType")
        public static class ActionType {
            @XmlAttribute(name = "type")
            protected String type;
            @XmlAttribute(name = "expression")
            protected String expression;
            @XmlAttribute(name = "condition")
            protected String condition;
            @XmlAttribute(name = "inputControlName")
            protected String inputControlName;
            public String getType() { return type; }
            public String getExpression() { return expression; }
            public String getCondition() { return condition; }
            public String getInputControlName() { return inputControlName; }
        }
    }
}
