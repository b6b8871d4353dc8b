// Stand-in for the platform's form for executing a group of contracts.
package com.solmevex.app.kmgr.client.forms;

import com.solmevex.app.kmgr.IGroupContractsExecuteProperties;

public abstract class ExecuteGroupContractsForm implements IGroupContractsExecuteProperties
{
}
