/*
 * Returns a LoadingPhotoActivity_ViewBinding for the target, which binds the activity's views and
 * can later release them through unbind.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingPhotoActivity_ViewBinder implements ViewBinder<LoadingPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, LoadingPhotoActivity target, Object source) {
    return new LoadingPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
