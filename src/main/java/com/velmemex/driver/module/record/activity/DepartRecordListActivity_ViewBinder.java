/*
 * Tells the view binding library how to bind a DepartRecordListActivity: bind returns a new
 * DepartRecordListActivity_ViewBinding for the target, which also serves as the Unbinder.
 */
package com.velmemex.driver.module.record.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartRecordListActivity_ViewBinder implements ViewBinder<DepartRecordListActivity> {
  @Override
  public Unbinder bind(Finder finder, DepartRecordListActivity target, Object source) {
    return new DepartRecordListActivity_ViewBinding<>(target, finder, source);
  }
}
