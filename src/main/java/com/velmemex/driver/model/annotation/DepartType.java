/*
 * Int codes for how a transport order departs: 0 external, 1 port pickup, 2 port return.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DepartType {
    int EXTERNAL = 0;
    int PORT_SHIPMENT = 1;
    int PORT_DESTINATION = 2;
}
