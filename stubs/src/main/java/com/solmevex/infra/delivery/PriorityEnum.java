// Stand-in for the platform's priorities of a notification.
package com.solmevex.infra.delivery;

public enum PriorityEnum
{
    LOW, NORMAL, HIGH
}
