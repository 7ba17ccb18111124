/*
 * Binds a PalletListActivity by returning a PalletListActivity_ViewBinding built from the finder
 * and source.
 */
package com.velmemex.driver.module.find.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PalletListActivity_ViewBinder implements ViewBinder<PalletListActivity> {
  @Override
  public Unbinder bind(Finder finder, PalletListActivity target, Object source) {
    return new PalletListActivity_ViewBinding<>(target, finder, source);
  }
}
