package com.velmemex.driver.module.depart.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binding that wires this activity's views and click handler.
 */
public final class ReceiptPhotoActivity_ViewBinder implements ViewBinder<ReceiptPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ReceiptPhotoActivity target, Object source) {
    return new ReceiptPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
