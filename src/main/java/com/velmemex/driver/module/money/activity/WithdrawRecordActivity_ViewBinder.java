/*
 * Binds views for a WithdrawRecordActivity by creating a WithdrawRecordActivity_ViewBinding for
 * the given target, finder and source, and returns it as the Unbinder.
 */
package com.velmemex.driver.module.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawRecordActivity_ViewBinder implements ViewBinder<WithdrawRecordActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawRecordActivity target, Object source) {
    return new WithdrawRecordActivity_ViewBinding<>(target, finder, source);
  }
}
