/*
 * Binds a SendReceiptActivity by returning a new SendReceiptActivity_ViewBinding, which finds the
 * views, wires up the clicks and acts as the Unbinder.
 */
package com.velmemex.driver.module.record.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendReceiptActivity_ViewBinder implements ViewBinder<SendReceiptActivity> {
  @Override
  public Unbinder bind(Finder finder, SendReceiptActivity target, Object source) {
    return new SendReceiptActivity_ViewBinding<>(target, finder, source);
  }
}
