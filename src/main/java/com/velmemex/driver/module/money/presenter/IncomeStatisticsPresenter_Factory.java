/*
 * Produces IncomeStatisticsPresenter instances. get constructs a fresh presenter with the
 * RetrofitHelper from its provider, applies the members injector, and returns it. create is a
 * static shortcut for the constructor.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeStatisticsPresenter_Factory implements Factory<IncomeStatisticsPresenter> {
  private final MembersInjector<IncomeStatisticsPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public IncomeStatisticsPresenter_Factory(
      MembersInjector<IncomeStatisticsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Assertion-based checks, skipped unless assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public IncomeStatisticsPresenter get() {
    // A new presenter per call; nothing is shared between callers.
    IncomeStatisticsPresenter instance = new IncomeStatisticsPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IncomeStatisticsPresenter> create(
      MembersInjector<IncomeStatisticsPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new IncomeStatisticsPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
