/*
 * Lets ButterKnife bind a CallListActivity by creating a CallListActivity_ViewBinding, which is
 * returned as the Unbinder.
 */
package com.velmemex.driver.module.find.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallListActivity_ViewBinder implements ViewBinder<CallListActivity> {
  @Override
  public Unbinder bind(Finder finder, CallListActivity target, Object source) {
    return new CallListActivity_ViewBinding<>(target, finder, source);
  }
}
