/*
 * Dagger factory for SendReceiptPresenter: get() builds a new presenter around a RetrofitHelper
 * from its provider and then applies member injection, returning a distinct instance on each call,
 * and create is a static shortcut to the constructor.
 */
package com.velmemex.driver.module.record.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReceiptPresenter_Factory implements Factory<SendReceiptPresenter> {
  private final MembersInjector<SendReceiptPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SendReceiptPresenter_Factory(
      MembersInjector<SendReceiptPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These Java assert statements are checked only with assertions enabled; otherwise a null
    // provider surfaces on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SendReceiptPresenter get() {
    SendReceiptPresenter presenter = new SendReceiptPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SendReceiptPresenter> create(
      MembersInjector<SendReceiptPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SendReceiptPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
