/*
 * Binds a DepartAbnormalPhotoActivity by constructing its view binding, which looks up the views
 * and wires their clicks; the returned Unbinder releases them.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartAbnormalPhotoActivity_ViewBinder implements ViewBinder<DepartAbnormalPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, DepartAbnormalPhotoActivity target, Object source) {
    return new DepartAbnormalPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
