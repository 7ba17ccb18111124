/*
 * Feeds an OkHttpClient from its provider into HttpModule.provideSunshineRetrofit and returns the
 * Retrofit it builds, throwing NullPointerException if the module gives null.
 * HttpModule_ProvideSunshineServiceFactory takes a Retrofit provider as its input.
 */
package com.velmemex.driver.di.module;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the @SunshineUrl Retrofit from the OkHttpClient provider.
 */
public final class HttpModule_ProvideSunshineRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * The asserts check for null only when assertions are enabled. Otherwise a null provider is
   * stored and fails only when get calls it.
   */
  public HttpModule_ProvideSunshineRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit provided = module.provideSunshineRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideSunshineRetrofitFactory(module, clientProvider);
  }
}
