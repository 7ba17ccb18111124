/*
 * Butter Knife binder for DepartRecordListFragment: bind passes the target, finder and source to
 * DepartRecordListFragment_ViewBinding and returns that binding as the Unbinder.
 */
package com.velmemex.driver.module.record.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartRecordListFragment_ViewBinder implements ViewBinder<DepartRecordListFragment> {
  @Override
  public Unbinder bind(Finder finder, DepartRecordListFragment target, Object source) {
    return new DepartRecordListFragment_ViewBinding<>(target, finder, source);
  }
}
