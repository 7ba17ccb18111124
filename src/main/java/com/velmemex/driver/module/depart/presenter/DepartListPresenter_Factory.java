/*
 * Builds DepartListPresenter instances for Dagger. get constructs one with the provider's
 * RetrofitHelper and then runs the members injector on it. create returns a new factory around the
 * two collaborators.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartListPresenter_Factory implements Factory<DepartListPresenter> {
  private final MembersInjector<DepartListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DepartListPresenter_Factory(
      MembersInjector<DepartListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Java asserts only check when assertions are enabled; otherwise a null is stored and fails
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DepartListPresenter get() {
    // The DepartListPresenter constructor subscribes to RefreshEvent, so every get call also opens
    // a new bus subscription for the new instance.
    DepartListPresenter instance = new DepartListPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DepartListPresenter> create(
      MembersInjector<DepartListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DepartListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
