/*
 * Supplies FindPasswordPresenter instances to Dagger. On every call, get builds a fresh presenter
 * from the RetrofitHelper provider and then applies member injection. create is the static entry
 * that wires both dependencies into a factory.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.model.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {

    private final MembersInjector<FindPasswordPresenter> membersInjector;

    private final Provider<RetrofitHelper> provider;

    public FindPasswordPresenter_Factory(
            MembersInjector<FindPasswordPresenter> membersInjector,
            Provider<RetrofitHelper> provider) {

        // The asserts fire only with assertions enabled, so a null dependency may otherwise
        // surface only when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public FindPasswordPresenter get() {

        FindPasswordPresenter findPasswordPresenter = new FindPasswordPresenter(provider.get());

        membersInjector.injectMembers(findPasswordPresenter);

        return findPasswordPresenter;
    }

    public static Factory<FindPasswordPresenter> create(MembersInjector<FindPasswordPresenter> membersInjector, Provider<RetrofitHelper> provider) {

        return new FindPasswordPresenter_Factory(membersInjector, provider);

    }
}
