/*
 * Creates a new WithdrawRecordPresenter on every get() from two collaborators that the factory
 * holds for its whole lifetime and never replaces.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WithdrawRecordPresenter with a RetrofitHelper from the provider, then runs member
 * injection on it.
 */
public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  private final MembersInjector<WithdrawRecordPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WithdrawRecordPresenter_Factory(
      MembersInjector<WithdrawRecordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Java assertions run only when enabled, so otherwise a null is stored here and the failure
    // comes later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WithdrawRecordPresenter get() {
    // The provider decides whether each presenter shares one RetrofitHelper or gets its own.
    WithdrawRecordPresenter instance = new WithdrawRecordPresenter(retrofitHelperProvider.get());
    // Member injection runs after construction, so the constructor cannot use injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WithdrawRecordPresenter> create(
      MembersInjector<WithdrawRecordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new WithdrawRecordPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
