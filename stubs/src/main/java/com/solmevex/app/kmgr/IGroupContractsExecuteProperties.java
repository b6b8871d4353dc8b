// Stand-in for the platform's request to execute a group of contracts together.
package com.solmevex.app.kmgr;

import com.solmevex.appfound.common.IComment;
import com.solmevex.appfound.contractmanager.contract.common.util.ExecutionMethodEnum;
import com.solmevex.appfound.notification.common.data.INotificationPropertiesData;
import com.solmevex.infra.esignature.ceremony.HttpRitual;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IGroupContractsExecuteProperties
{
    ExecutionMethodEnum getExecutionMethod();

    Date getExecutionDate();

    Date getEffectiveStartDate();

    Date getEffectiveEndDate();

    HttpRitual getHttpDetails();

    String getPassword();

    String getGroupId();

    String getGroupName();

    String getBaseOrganization();

    String getContractsIdString();

    List getContracts();

    boolean isIgnoreWarnings();

    boolean isUseDatesFromContract();

    INotificationPropertiesData getNotificationProperties();

    IComment getComment();

    boolean isDownloadDocumentRequired();

    /** Per contract id: the signatories of each company. */
    Map getContractsSignatoryData();
}
