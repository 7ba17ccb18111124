/*
 * Supplies PersonalDetailPresenter for Dagger: each get call builds a fresh presenter around the
 * RetrofitHelper taken from its provider and then injects its members.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDetailPresenter_Factory implements Factory<PersonalDetailPresenter> {
  private final MembersInjector<PersonalDetailPresenter> membersInjector;

  /**
   * Read on every get, so each presenter receives whatever the provider returns at that moment.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PersonalDetailPresenter_Factory(
      MembersInjector<PersonalDetailPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These checks apply only when assertions are enabled; otherwise a null input surfaces at the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PersonalDetailPresenter get() {
    PersonalDetailPresenter instance =
        new PersonalDetailPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonalDetailPresenter> create(
      MembersInjector<PersonalDetailPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PersonalDetailPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
