/*
 * Supplies BankcardPresenter instances. Each get builds a new presenter from the RetrofitHelper
 * provider, then runs the members injector on it before returning it, so instances are never
 * reused.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankcardPresenter_Factory implements Factory<BankcardPresenter> {
  private final MembersInjector<BankcardPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BankcardPresenter_Factory(
      MembersInjector<BankcardPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BankcardPresenter get() {
    // The constructor takes the dependency first; member injection follows on the finished object.
    BankcardPresenter instance = new BankcardPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankcardPresenter> create(
      MembersInjector<BankcardPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BankcardPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
