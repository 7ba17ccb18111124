/*
 * Builds MainPresenter for Dagger: get constructs a new presenter with a RetrofitHelper from the
 * provider, then runs member injection on it.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {

    private final MembersInjector<MainPresenter> membersInjector;

    private final Provider<RetrofitHelper> provider;

    public MainPresenter_Factory(
            MembersInjector<MainPresenter> membersInjector,
            Provider<RetrofitHelper> provider) {

        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public MainPresenter get() {

        // The constructor already subscribes to refresh events, so that subscription exists before
        // member injection runs on the new presenter.
        MainPresenter mainPresenter = new MainPresenter(provider.get());

        membersInjector.injectMembers(mainPresenter);

        return mainPresenter;
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector, Provider<RetrofitHelper> provider) {

        return new MainPresenter_Factory(membersInjector, provider);

    }
}
