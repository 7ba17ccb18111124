/*
 * Creates a RegionListActivity_ViewBinding for the given activity, which finds its views and
 * returns the Unbinder that releases them.
 */
package com.velmemex.driver.module.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegionListActivity_ViewBinder implements ViewBinder<RegionListActivity> {
  @Override
  public Unbinder bind(Finder finder, RegionListActivity target, Object source) {
    return new RegionListActivity_ViewBinding<>(target, finder, source);
  }
}
