package com.velmemex.driver.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 阳光部署网关地址
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface SunshineUrl {
}
