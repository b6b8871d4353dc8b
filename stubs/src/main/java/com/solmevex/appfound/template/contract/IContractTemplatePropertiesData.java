// Stand-in for the platform's contract template properties: which kinds of contract a template suits.
package com.solmevex.appfound.template.contract;

public interface IContractTemplatePropertiesData
{
    boolean getAuthorInd();

    boolean getFileInd();

    boolean getQuoteInd();

    boolean getAmendmentInd();
}
