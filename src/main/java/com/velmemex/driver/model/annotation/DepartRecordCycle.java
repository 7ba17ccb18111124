/*
 * Source-only int codes for a record period: WEEK is 0 and QUARTER is 1.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DepartRecordCycle {
    int WEEK = 0;
    int QUARTER = 1;
}
