/*
 * Dagger module that keeps a fragment and provides its host activity. The activity is read from
 * the fragment only when the binding is requested, and that read yields null while the fragment is
 * not attached.
 */
package com.velmemex.driver.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.velmemex.driver.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
