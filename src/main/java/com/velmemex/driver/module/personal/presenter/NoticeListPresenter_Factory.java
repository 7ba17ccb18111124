/*
 * Builds NoticeListPresenter instances for Dagger: get makes a new presenter on each call from the
 * RetrofitHelper the provider returns, then runs member injection on it before returning it.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListPresenter_Factory implements Factory<NoticeListPresenter> {
  private final MembersInjector<NoticeListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public NoticeListPresenter_Factory(
      MembersInjector<NoticeListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public NoticeListPresenter get() {
    NoticeListPresenter instance =
        new NoticeListPresenter(retrofitHelperProvider.get());
    // Constructor injection comes first, then member injection on the built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wires the two inputs into a new factory.
   */
  public static Factory<NoticeListPresenter> create(
      MembersInjector<NoticeListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new NoticeListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
