// Stand-in for the platform's outline of a language: its clauses in order.
package com.solmevex.appfound.contract;

import java.util.List;

public interface IOutline
{
    /** The clauses (IOutlineClauseProperties) in document order. */
    List getOutlineTree();
}
