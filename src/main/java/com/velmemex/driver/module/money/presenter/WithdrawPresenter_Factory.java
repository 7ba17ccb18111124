/*
 * Supplies WithdrawPresenter instances. get passes the provider's RetrofitHelper to a new
 * presenter, runs member injection on it, and returns it uncached; create is a static alternative
 * to the constructor.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Checked only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // Each call builds a separate presenter.
    WithdrawPresenter instance = new WithdrawPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WithdrawPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
