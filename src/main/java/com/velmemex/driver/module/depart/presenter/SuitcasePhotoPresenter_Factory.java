/*
 * Builds SuitcasePhotoPresenter instances for the Dagger graph. get() fetches a RetrofitHelper
 * from the provider, passes it to the @Inject constructor, and runs the members injector on the
 * result before returning it. A new presenter is created on every get() call, and the static
 * create() method only forwards to the constructor. The null assertions on both constructor
 * arguments take effect only when Java assertions are enabled.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuitcasePhotoPresenter_Factory implements Factory<SuitcasePhotoPresenter> {
  private final MembersInjector<SuitcasePhotoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SuitcasePhotoPresenter_Factory(
      MembersInjector<SuitcasePhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SuitcasePhotoPresenter get() {
    SuitcasePhotoPresenter instance = new SuitcasePhotoPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SuitcasePhotoPresenter> create(
      MembersInjector<SuitcasePhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SuitcasePhotoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
