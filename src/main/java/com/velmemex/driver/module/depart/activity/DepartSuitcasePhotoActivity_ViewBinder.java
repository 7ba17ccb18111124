/*
 * Binds a DepartSuitcasePhotoActivity by creating a DepartSuitcasePhotoActivity_ViewBinding and
 * returning it to ButterKnife as the Unbinder.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartSuitcasePhotoActivity_ViewBinder implements ViewBinder<DepartSuitcasePhotoActivity> {
  @Override public Unbinder bind(Finder finder, DepartSuitcasePhotoActivity target, Object source) {
    return new DepartSuitcasePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
