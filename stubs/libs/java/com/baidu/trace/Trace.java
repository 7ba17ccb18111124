/*
 * Stand-in for the Baidu trace SDK's Trace: the trace service id and the tracked entity's name.
 */
package com.baidu.trace;

public class Trace {

    private final long serviceId;
    private String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
