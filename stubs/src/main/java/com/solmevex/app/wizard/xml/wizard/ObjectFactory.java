// Stand-in for the platform's JAXB registry of the template header XML.
package com.solmevex.app.wizard.xml.wizard;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    public Wizard createWizard() { return new Wizard(); }
}
