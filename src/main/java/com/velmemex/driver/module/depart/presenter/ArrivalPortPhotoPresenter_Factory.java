/*
 * Builds ArrivalPortPhotoPresenter instances for Dagger. get constructs one with the provider's
 * RetrofitHelper and then runs the members injector on it. create returns a new factory around the
 * same two collaborators. Each get call returns a new presenter.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArrivalPortPhotoPresenter_Factory implements Factory<ArrivalPortPhotoPresenter> {
  private final MembersInjector<ArrivalPortPhotoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ArrivalPortPhotoPresenter_Factory(
      MembersInjector<ArrivalPortPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails on the first get.
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ArrivalPortPhotoPresenter get() {
    ArrivalPortPhotoPresenter instance =
        new ArrivalPortPhotoPresenter(retrofitHelperProvider.get());
    // This runs after the constructor, so anything injected here is unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArrivalPortPhotoPresenter> create(
      MembersInjector<ArrivalPortPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ArrivalPortPhotoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
