/*
 * Builds DepartPresenter instances for the Dagger graph. get() takes a RetrofitHelper from its
 * provider and passes it to the @Inject constructor, then runs the members injector on the new
 * instance before returning it. Each get() call makes a new presenter, and create() is a static
 * shortcut for the constructor. The null checks on both arguments run only when Java assertions
 * are enabled.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartPresenter_Factory implements Factory<DepartPresenter> {
  private final MembersInjector<DepartPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DepartPresenter_Factory(
      MembersInjector<DepartPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DepartPresenter get() {
    DepartPresenter instance = new DepartPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DepartPresenter> create(
      MembersInjector<DepartPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DepartPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
