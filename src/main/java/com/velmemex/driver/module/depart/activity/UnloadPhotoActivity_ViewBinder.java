/*
 * Answers ButterKnife's bind call with a new UnloadPhotoActivity_ViewBinding, which does the
 * activity's view lookups.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnloadPhotoActivity_ViewBinder implements ViewBinder<UnloadPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, UnloadPhotoActivity target, Object source) {
    return new UnloadPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
