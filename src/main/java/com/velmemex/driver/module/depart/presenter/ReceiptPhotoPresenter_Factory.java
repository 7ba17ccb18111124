/*
 * Builds ReceiptPhotoPresenter instances for the Dagger graph. get() pulls a RetrofitHelper from
 * its provider, constructs the presenter with it, and then runs the members injector on that
 * instance before returning it. No instance is cached, so each get() creates a new presenter, and
 * create() simply calls the constructor. The assert statements guarding against null arguments run
 * only when Java assertions are turned on.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptPhotoPresenter_Factory implements Factory<ReceiptPhotoPresenter> {
  private final MembersInjector<ReceiptPhotoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ReceiptPhotoPresenter_Factory(
      MembersInjector<ReceiptPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ReceiptPhotoPresenter get() {
    ReceiptPhotoPresenter instance = new ReceiptPhotoPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReceiptPhotoPresenter> create(
      MembersInjector<ReceiptPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ReceiptPhotoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
