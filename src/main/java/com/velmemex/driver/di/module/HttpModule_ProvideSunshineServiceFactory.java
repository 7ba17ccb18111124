/*
 * Produces the SunshineApis service for Dagger by passing a Retrofit from its provider to
 * HttpModule.provideSunshineService. The resulting service is what the RetrofitHelper factory
 * consumes. A null from the module raises NullPointerException instead of being injected.
 */
package com.velmemex.driver.di.module;

import com.velmemex.driver.model.http.api.SunshineApis;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the SunshineApis service from the @SunshineUrl Retrofit provider.
 */
public final class HttpModule_ProvideSunshineServiceFactory implements Factory<SunshineApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideSunshineServiceFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SunshineApis get() {
    // Any exception thrown while the provider builds the Retrofit propagates out of this get
    // unchanged.
    SunshineApis provided = module.provideSunshineService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SunshineApis> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideSunshineServiceFactory(module, retrofitProvider);
  }
}
