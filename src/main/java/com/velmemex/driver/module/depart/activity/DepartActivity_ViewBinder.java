/*
 * Binds a DepartActivity by returning a new DepartActivity_ViewBinding built from the given finder
 * and source; that binding also serves as the Unbinder.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartActivity_ViewBinder implements ViewBinder<DepartActivity> {
  @Override
  public Unbinder bind(Finder finder, DepartActivity target, Object source) {
    return new DepartActivity_ViewBinding<>(target, finder, source);
  }
}
