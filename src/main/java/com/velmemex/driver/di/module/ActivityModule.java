/*
 * Dagger module that holds the Activity passed to its constructor and provides it as an
 * activity-scoped binding; BaseActivity builds one with itself as the argument.
 */
package com.velmemex.driver.di.module;

import android.app.Activity;

import com.velmemex.driver.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
