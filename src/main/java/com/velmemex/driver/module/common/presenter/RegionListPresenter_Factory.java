/*
 * Builds RegionListPresenter instances for Dagger. Each get() pulls a RetrofitHelper from its
 * provider, passes it to the constructor, then runs member injection on the new object before
 * returning it.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionListPresenter_Factory implements Factory<RegionListPresenter> {
  private final MembersInjector<RegionListPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RegionListPresenter_Factory(
      MembersInjector<RegionListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RegionListPresenter get() {
    RegionListPresenter instance = new RegionListPresenter(retrofitHelperProvider.get());
    // Member injection runs after construction, so injected fields are set only after the
    // constructor has stored the helper.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegionListPresenter> create(
      MembersInjector<RegionListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RegionListPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
