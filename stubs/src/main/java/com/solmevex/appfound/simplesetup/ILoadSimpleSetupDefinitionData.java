// Stand-in for the platform's loaded simple-setup definition; the definition is null when no list
// or value has the id that was loaded.
package com.solmevex.appfound.simplesetup;

public interface ILoadSimpleSetupDefinitionData
{
    ISimpleSetupDefinitionData getSimpleSetupDefinitionData();
}
