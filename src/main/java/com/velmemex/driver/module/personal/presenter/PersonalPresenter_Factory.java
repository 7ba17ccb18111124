/*
 * Creates PersonalPresenter for Dagger by calling its constructor with the provider's current
 * RetrofitHelper and then injecting members; get builds a new instance each time and caches
 * nothing.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final MembersInjector<PersonalPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PersonalPresenter_Factory(
      MembersInjector<PersonalPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PersonalPresenter get() {
    PersonalPresenter instance = new PersonalPresenter(retrofitHelperProvider.get());
    // Member injection follows construction, so injected members are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Plain static factory method with no checks beyond the constructor's assertions.
   */
  public static Factory<PersonalPresenter> create(
      MembersInjector<PersonalPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PersonalPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
