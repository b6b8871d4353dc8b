// Stand-in for the platform's JAXB registry of the step template XML.
package com.solmevex.app.wizard.xml.stepTemplate;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    public StepTemplateWizard createStepTemplateWizard() { return new StepTemplateWizard(); }
    public LineDesigns createLineDesigns() { return new LineDesigns(); }
}
