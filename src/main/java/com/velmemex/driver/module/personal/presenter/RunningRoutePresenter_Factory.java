/*
 * Supplies RunningRoutePresenter instances for Dagger. get takes a RetrofitHelper from the
 * provider, builds the presenter with it and then applies the members injector before returning
 * it. The presenter's constructor registers its refresh listener, so every get call makes a new
 * instance with its own event bus subscription.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningRoutePresenter_Factory implements Factory<RunningRoutePresenter> {
  private final MembersInjector<RunningRoutePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RunningRoutePresenter_Factory(
      MembersInjector<RunningRoutePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts check the arguments only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RunningRoutePresenter get() {
    RunningRoutePresenter instance = new RunningRoutePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RunningRoutePresenter> create(
      MembersInjector<RunningRoutePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RunningRoutePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
