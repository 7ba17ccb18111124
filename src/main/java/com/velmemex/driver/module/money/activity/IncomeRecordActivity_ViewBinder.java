/*
 * Butter Knife entry point for IncomeRecordActivity that returns a new
 * IncomeRecordActivity_ViewBinding as the Unbinder.
 */
package com.velmemex.driver.module.money.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class IncomeRecordActivity_ViewBinder implements ViewBinder<IncomeRecordActivity> {
  @Override public Unbinder bind(Finder finder, IncomeRecordActivity target, Object source) {
    return new IncomeRecordActivity_ViewBinding<>(target, finder, source);
  }
}
