/*
 * Stand-in for the Baidu trace SDK's MonitoredAction: whether a fence alarm is for entering or leaving.
 */
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter,
    exit
}
