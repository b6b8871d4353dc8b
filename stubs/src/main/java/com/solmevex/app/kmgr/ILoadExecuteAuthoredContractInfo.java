// Stand-in for the platform's defaults for executing an authored contract.
package com.solmevex.app.kmgr;

import com.solmevex.appfound.contractmanager.contract.common.util.ExecutionMethodEnum;

import java.util.Date;

public interface ILoadExecuteAuthoredContractInfo
{
    ExecutionMethodEnum getSelectedExecutionMethod();

    Date getExecutionDate();

    Date getEffectiveStartDate();

    Date getEffectiveEndDate();
}
