/*
 * Builds AbnormalPhotoPresenter instances for Dagger. get calls the constructor with a
 * RetrofitHelper from the provider, then runs the members injector on the new object. create wraps
 * the two collaborators in a new factory. Every get call returns a fresh presenter; nothing is
 * cached.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbnormalPhotoPresenter_Factory implements Factory<AbnormalPhotoPresenter> {
  private final MembersInjector<AbnormalPhotoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AbnormalPhotoPresenter_Factory(
      MembersInjector<AbnormalPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Java assert checks only run when assertions are enabled; with them off, a null is stored
    // here and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AbnormalPhotoPresenter get() {
    AbnormalPhotoPresenter instance = new AbnormalPhotoPresenter(retrofitHelperProvider.get());
    // Member injection runs after the constructor has finished, so injected members are not yet
    // set inside the constructor body.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AbnormalPhotoPresenter> create(
      MembersInjector<AbnormalPhotoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AbnormalPhotoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
