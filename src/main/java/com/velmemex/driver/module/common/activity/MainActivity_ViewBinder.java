/*
 * Hooks MainActivity into ButterKnife by creating a MainActivity_ViewBinding over the given
 * finder, target and source.
 */
package com.velmemex.driver.module.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
