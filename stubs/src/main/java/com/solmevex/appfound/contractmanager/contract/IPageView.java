// Stand-in for the platform's page of contract rows (contracts in a folder, tasks on contracts).
package com.solmevex.appfound.contractmanager.contract;

import java.util.List;

public interface IPageView
{
    /** How many rows were found in all. */
    int getTotal();

    /** The rows of this page. */
    List getResults();
}
