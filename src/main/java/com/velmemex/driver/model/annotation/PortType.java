/*
 * String codes that tell a pickup port ("0") from a return port ("1").
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PortType {
    String SHIPMENT = "0";//提柜码头
    String DESTINATION = "1";//还柜码头
}
