/*
 * Butter Knife entry point that builds the view binding for DepartArrivalPortActivity; the
 * returned Unbinder is what later clears its bound field.
 */
package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepartArrivalPortActivity_ViewBinder implements ViewBinder<DepartArrivalPortActivity> {
  @Override
  public Unbinder bind(Finder finder, DepartArrivalPortActivity target, Object source) {
    return new DepartArrivalPortActivity_ViewBinding<>(target, finder, source);
  }
}
