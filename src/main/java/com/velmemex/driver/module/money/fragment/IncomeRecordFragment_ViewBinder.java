/*
 * Binds the fragment's annotated views by passing the target, finder and source to
 * IncomeRecordFragment_ViewBinding, and returns its Unbinder.
 */
package com.velmemex.driver.module.money.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeRecordFragment_ViewBinder implements ViewBinder<IncomeRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, IncomeRecordFragment target, Object source) {
    return new IncomeRecordFragment_ViewBinding<>(target, finder, source);
  }
}
