/*
 * Builds ChangePasswordPresenter for Dagger. Each get call creates a new presenter from the
 * RetrofitHelper provider and then runs member injection on it. Constructor injection therefore
 * always happens before field or method injection.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {

    private final MembersInjector<ChangePasswordPresenter> membersInjector;

    private final Provider<RetrofitHelper> provider;

    public ChangePasswordPresenter_Factory(
            MembersInjector<ChangePasswordPresenter> membersInjector,
            Provider<RetrofitHelper> provider) {

        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ChangePasswordPresenter get() {

        ChangePasswordPresenter changePasswordPresenter = new ChangePasswordPresenter(provider.get());

        membersInjector.injectMembers(changePasswordPresenter);

        return changePasswordPresenter;
    }

    public static Factory<ChangePasswordPresenter> create(MembersInjector<ChangePasswordPresenter> membersInjector, Provider<RetrofitHelper> provider) {

        return new ChangePasswordPresenter_Factory(membersInjector, provider);

    }
}
