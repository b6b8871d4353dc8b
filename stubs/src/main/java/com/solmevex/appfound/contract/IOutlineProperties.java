// Stand-in for the platform's outline to store for a contract or template.
package com.solmevex.appfound.contract;

import java.util.List;
import java.util.Map;

public interface IOutlineProperties
{
    String getId();

    boolean isTemplate();

    boolean isAmendment();

    Map getBlankClauseMap();

    List getOutlineTree();
}
