// Stand-in for the platform's step template XML root element.
package com.solmevex.app.wizard.xml.stepTemplate;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "stepTemplateWizard")
public class StepTemplateWizard extends StepTemplateWizardType {
}
