/*
 * Gives Butter Knife a factory for RunningRouteModifyActivity: bind creates a
 * RunningRouteModifyActivity_ViewBinding over the source and returns it as the Unbinder that later
 * clears those bindings.
 */
package com.velmemex.driver.module.personal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RunningRouteModifyActivity_ViewBinder implements ViewBinder<RunningRouteModifyActivity> {
  @Override
  public Unbinder bind(Finder finder, RunningRouteModifyActivity target, Object source) {
    return new RunningRouteModifyActivity_ViewBinding<>(target, finder, source);
  }
}
