/*
 * Gives Butter Knife a factory for RunningRouteActivity: bind builds a
 * RunningRouteActivity_ViewBinding over the source, and the returned Unbinder later clears those
 * bindings.
 */
package com.velmemex.driver.module.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RunningRouteActivity_ViewBinder implements ViewBinder<RunningRouteActivity> {
  @Override
  public Unbinder bind(Finder finder, RunningRouteActivity target, Object source) {
    return new RunningRouteActivity_ViewBinding<>(target, finder, source);
  }
}
