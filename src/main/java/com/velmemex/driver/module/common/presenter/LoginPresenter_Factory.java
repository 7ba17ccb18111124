/*
 * Creates LoginPresenter for Dagger: it takes a RetrofitHelper from the provider, calls the
 * constructor, then runs member injection, and every get call yields a separate presenter.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<RetrofitHelper> provider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<RetrofitHelper> provider) {

        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public LoginPresenter get() {

        LoginPresenter loginPresenter = new LoginPresenter(provider.get());

        // Member injection runs after construction, so injected fields are not yet set while the
        // constructor body executes.
        membersInjector.injectMembers(loginPresenter);

        return loginPresenter;
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<RetrofitHelper> provider) {

        return new LoginPresenter_Factory(membersInjector, provider);

    }
}
