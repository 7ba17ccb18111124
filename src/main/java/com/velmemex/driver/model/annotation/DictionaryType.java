/*
 * Type keys for dictionary lookups; each value matches a DictionaryItem type, as in its sample
 * captain_management.
 */
package com.velmemex.driver.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DictionaryType {
    String SERVICE_PHONE = "service_phone";
    String EXPRESS = "express";
    String CAPTAIN_MANAGEMENT = "captain_management";
    String MODEL_MANAGEMENT = "model_management";
}
