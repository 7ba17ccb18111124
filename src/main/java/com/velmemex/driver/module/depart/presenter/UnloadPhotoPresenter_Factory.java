/*
 * Builds UnloadPhotoPresenter instances for Dagger. get pulls a RetrofitHelper from its provider,
 * constructs the presenter, and then runs the members injector on it before returning it. The
 * constructor asserts that both dependencies are non-null, but these checks only fire when Java
 * assertions are enabled.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnloadPhotoPresenter_Factory implements Factory<UnloadPhotoPresenter> {
    private final MembersInjector<UnloadPhotoPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public UnloadPhotoPresenter_Factory(MembersInjector<UnloadPhotoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public UnloadPhotoPresenter get() {
        UnloadPhotoPresenter instance =  new UnloadPhotoPresenter(retrofitHelperProvider.get());
        // Member injection runs after construction, so injected fields are not yet set while the
        // constructor executes.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UnloadPhotoPresenter> create(MembersInjector<UnloadPhotoPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new UnloadPhotoPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
