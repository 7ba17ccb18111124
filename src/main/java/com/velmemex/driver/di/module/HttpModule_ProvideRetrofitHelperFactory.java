/*
 * Turns a SunshineApis service into a RetrofitHelper for Dagger. Each get pulls the service from
 * its provider and passes it to HttpModule.provideRetrofitHelper. A null result from the module
 * raises NullPointerException instead of being injected. The static create method builds the
 * factory from a module and a provider.
 */
package com.velmemex.driver.di.module;

import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.api.SunshineApis;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the SunshineApis service from the provider in a RetrofitHelper.
 */
public final class HttpModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final HttpModule module;

  private final Provider<SunshineApis> apiServiceProvider;

  public HttpModule_ProvideRetrofitHelperFactory(HttpModule module, Provider<SunshineApis> apiServiceProvider) {
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    // The provider is asked again on every get, so whether the helpers share one service instance
    // depends on how that provider is scoped.
    RetrofitHelper provided = module.provideRetrofitHelper(apiServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitHelper> create(HttpModule module, Provider<SunshineApis> apiServiceProvider) {
    return new HttpModule_ProvideRetrofitHelperFactory(module, apiServiceProvider);
  }
}
