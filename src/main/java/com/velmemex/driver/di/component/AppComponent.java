package com.velmemex.driver.di.component;

import com.velmemex.driver.di.module.HttpModule;
import com.velmemex.driver.model.http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * App-wide objects; the activity and fragment components depend on it for the RetrofitHelper.
 */
@Singleton
@Component(modules = HttpModule.class)
public interface AppComponent {

    RetrofitHelper retrofitHelper();
}
