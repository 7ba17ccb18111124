/*
 * Dagger factory for PalletListPresenter: get() takes a RetrofitHelper from its provider, builds
 * the presenter, then runs the members injector on it, so each call yields a new instance.
 */
package com.velmemex.driver.module.find.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PalletListPresenter_Factory implements Factory<PalletListPresenter> {
  private final MembersInjector<PalletListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PalletListPresenter_Factory(
      MembersInjector<PalletListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PalletListPresenter get() {
    PalletListPresenter instance = new PalletListPresenter(retrofitHelperProvider.get());
    // Member injection runs after construction, so the constructor's own work, such as subscribing
    // to refresh events, happens before any injected fields are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PalletListPresenter> create(
      MembersInjector<PalletListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PalletListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
