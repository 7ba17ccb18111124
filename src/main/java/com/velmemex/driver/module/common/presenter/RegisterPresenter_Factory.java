/*
 * Creates RegisterPresenter instances on request. get() asks the provider for a RetrofitHelper,
 * constructs the presenter with it, applies member injection to the new instance and returns it.
 * create() is a static shorthand for the constructor.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The null checks are asserts, so they are active only when JVM assertions are on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = new RegisterPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RegisterPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
