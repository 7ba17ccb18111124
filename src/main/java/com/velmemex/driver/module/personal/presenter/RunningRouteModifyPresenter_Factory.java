/*
 * Builds RunningRouteModifyPresenter instances through Dagger's Factory interface. get takes a
 * RetrofitHelper from its provider and passes it to the constructor. It then runs the members
 * injector on the new object before returning it, so constructor injection comes first and field
 * injection second. create is a static entry point that wraps the same two collaborators in a new
 * factory.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningRouteModifyPresenter_Factory implements Factory<RunningRouteModifyPresenter> {
  private final MembersInjector<RunningRouteModifyPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RunningRouteModifyPresenter_Factory(
      MembersInjector<RunningRouteModifyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RunningRouteModifyPresenter get() {
    RunningRouteModifyPresenter instance =
        new RunningRouteModifyPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RunningRouteModifyPresenter> create(
      MembersInjector<RunningRouteModifyPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RunningRouteModifyPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
