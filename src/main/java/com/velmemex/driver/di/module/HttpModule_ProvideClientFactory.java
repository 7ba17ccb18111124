/*
 * Adapts HttpModule.provideClient to Dagger's Factory interface. Each get call asks the module for
 * a client and throws NullPointerException on a null result. The static create method wraps a
 * module in a new factory.
 */
package com.velmemex.driver.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

/**
 * Builds the OkHttpClient shared by all requests.
 */
public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideClientFactory(HttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module) {
    return new HttpModule_ProvideClientFactory(module);
  }
}
