/*
 * Runtime-retained javax.inject scope; bindings marked with it are reused within their scoped
 * component.
 */
package com.velmemex.driver.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
