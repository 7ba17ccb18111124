/*
 * Creates a SimpleImageActivity_ViewBinding for the given activity, which finds its views and
 * returns the Unbinder that releases them.
 */
package com.velmemex.driver.module.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SimpleImageActivity_ViewBinder implements ViewBinder<SimpleImageActivity> {
  @Override
  public Unbinder bind(Finder finder, SimpleImageActivity target, Object source) {
    return new SimpleImageActivity_ViewBinding<>(target, finder, source);
  }
}
