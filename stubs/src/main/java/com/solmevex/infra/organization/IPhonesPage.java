// Stand-in for the platform's page of a party's phones.
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IPageView;

public interface IPhonesPage extends IPageView
{
}
