/*
 * Connects Butter Knife's lookup to this activity: bind builds a
 * ChangePasswordActivity_ViewBinding, which fills the views and serves as the Unbinder.
 */
package com.velmemex.driver.module.common.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ChangePasswordActivity_ViewBinder implements ViewBinder<ChangePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePasswordActivity target, Object source) {
    return new ChangePasswordActivity_ViewBinding<>(target, finder, source);
  }
}
