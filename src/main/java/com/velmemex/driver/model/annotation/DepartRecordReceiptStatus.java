/*
 * String receipt flags, "0" or "1"; the annotation is dropped after compiling, but its constants
 * remain usable.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DepartRecordReceiptStatus {
    String NOT = "0";//未回单
    String ALREADY = "1";//已回单
}
