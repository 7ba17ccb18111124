/*
 * Stand-in for the Baidu trace SDK's FenceAlarmPushInfo: a fence alarm (fence name, enter or exit, and
 * the point that set it off, with its time in seconds).
 */
package com.baidu.trace.api.fence;

public class FenceAlarmPushInfo {

    private final String fenceName;
    private final MonitoredAction monitoredAction;
    private final AlarmPoint currentPoint;

    public FenceAlarmPushInfo(String fenceName, MonitoredAction monitoredAction, long locTime) {
        this.fenceName = fenceName;
        this.monitoredAction = monitoredAction;
        this.currentPoint = new AlarmPoint(locTime);
    }

    public String getFenceName() {
        return fenceName;
    }

    public MonitoredAction getMonitoredAction() {
        return monitoredAction;
    }

    public AlarmPoint getCurrentPoint() {
        return currentPoint;
    }

    public static class AlarmPoint {

        private final long locTime;

        AlarmPoint(long locTime) {
            this.locTime = locTime;
        }

        /** Seconds since the epoch. */
        public long getLocTime() {
            return locTime;
        }
    }
}
