/*
 * Dagger factory for CallListPresenter: get() takes a RetrofitHelper from its provider, builds the
 * presenter, then runs the members injector on it before returning it, so each call yields a new
 * instance.
 */
package com.velmemex.driver.module.find.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallListPresenter_Factory implements Factory<CallListPresenter> {
  private final MembersInjector<CallListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CallListPresenter_Factory(
      MembersInjector<CallListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts only check for null when JVM assertions are enabled; otherwise null arguments
    // are stored without any error.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CallListPresenter get() {
    CallListPresenter instance = new CallListPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CallListPresenter> create(
      MembersInjector<CallListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CallListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
