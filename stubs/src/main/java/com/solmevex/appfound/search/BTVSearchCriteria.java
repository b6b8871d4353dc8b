// Stand-in for the platform's search criterion on a business term value (a company or line field).
package com.solmevex.appfound.search;

public class BTVSearchCriteria
{
}
