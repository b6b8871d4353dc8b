// Stand-in for the platform's enabled/disabled filter.
package com.solmevex.infra.common;

public enum EnabledDisabledEnum
{
    ALL, ENABLED, DISABLED
}
