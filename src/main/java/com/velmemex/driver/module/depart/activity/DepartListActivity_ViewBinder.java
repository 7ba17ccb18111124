/*
 * Binds a DepartListActivity by creating a DepartListActivity_ViewBinding, and that binding is the
 * Unbinder ButterKnife hands back.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartListActivity_ViewBinder implements ViewBinder<DepartListActivity> {
  @Override public Unbinder bind(Finder finder, DepartListActivity target, Object source) {
    return new DepartListActivity_ViewBinding<>(target, finder, source);
  }
}
