// Stand-in for the platform's interview template header XML root element.
package com.solmevex.app.wizard.xml.wizard;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "wizard")
public class Wizard extends WizardType {
}
