/*
 * Lets Butter Knife bind FindPasswordActivity: bind creates a FindPasswordActivity_ViewBinding,
 * which fills the views and is returned as the Unbinder.
 */
package com.velmemex.driver.module.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FindPasswordActivity_ViewBinder implements ViewBinder<FindPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, FindPasswordActivity target, Object source) {
    return new FindPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
