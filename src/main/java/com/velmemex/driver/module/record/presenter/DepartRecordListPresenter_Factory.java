/*
 * Dagger factory that builds DepartRecordListPresenter. Each get() takes a RetrofitHelper from the
 * provider, calls the injecting constructor and then runs member injection on the new instance, so
 * every call returns a separate presenter.
 */
package com.velmemex.driver.module.record.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartRecordListPresenter_Factory implements Factory<DepartRecordListPresenter> {
  private final MembersInjector<DepartRecordListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DepartRecordListPresenter_Factory(
      MembersInjector<DepartRecordListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DepartRecordListPresenter get() {
    DepartRecordListPresenter presenter = new DepartRecordListPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<DepartRecordListPresenter> create(
      MembersInjector<DepartRecordListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DepartRecordListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
