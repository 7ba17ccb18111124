/*
 * String status codes "0" to "4" for order acceptance, in the same form as the String acceptStatus
 * fields of the order beans.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderAcceptStatus {
    String NOT_TAKING = "0";
    String TAKING = "1";
    String REFUSE_TAKING = "2";
    String ALREADY_DEPART = "3";
    String COMPLETE = "4";
}
