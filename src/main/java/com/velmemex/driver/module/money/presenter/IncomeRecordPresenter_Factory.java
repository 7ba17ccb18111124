/*
 * Builds IncomeRecordPresenter instances for injection. Each get creates a new presenter from the
 * provided RetrofitHelper, which also registers its refresh-event listener, then runs member
 * injection on it. The static create wraps the constructor.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeRecordPresenter_Factory implements Factory<IncomeRecordPresenter> {
  private final MembersInjector<IncomeRecordPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public IncomeRecordPresenter_Factory(
      MembersInjector<IncomeRecordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Enforced only when the JVM runs with assertions enabled; otherwise null is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public IncomeRecordPresenter get() {
    // No caching: every call yields a separate presenter with its own page state.
    IncomeRecordPresenter instance = new IncomeRecordPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IncomeRecordPresenter> create(
      MembersInjector<IncomeRecordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new IncomeRecordPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
