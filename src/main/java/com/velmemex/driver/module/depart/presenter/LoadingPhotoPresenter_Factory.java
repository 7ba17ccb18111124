/*
 * Builds LoadingPhotoPresenter instances for the Dagger graph. get() obtains a RetrofitHelper from
 * the provider and passes it to the @Inject constructor, then lets the members injector finish the
 * new object before handing it out. Every get() call returns a fresh presenter, and create() just
 * wraps the constructor. The assert null checks on both arguments are active only when the JVM
 * runs with assertions enabled.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingPhotoPresenter_Factory implements Factory<LoadingPhotoPresenter> {
  private final MembersInjector<LoadingPhotoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LoadingPhotoPresenter_Factory(
      MembersInjector<LoadingPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LoadingPhotoPresenter get() {
    LoadingPhotoPresenter instance = new LoadingPhotoPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoadingPhotoPresenter> create(
      MembersInjector<LoadingPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LoadingPhotoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
