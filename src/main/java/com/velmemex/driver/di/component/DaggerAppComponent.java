package com.velmemex.driver.di.component;

import com.velmemex.driver.di.module.HttpModule;
import com.velmemex.driver.di.module.HttpModule_ProvideClientFactory;
import com.velmemex.driver.di.module.HttpModule_ProvideRetrofitHelperFactory;
import com.velmemex.driver.di.module.HttpModule_ProvideSunshineRetrofitFactory;
import com.velmemex.driver.di.module.HttpModule_ProvideSunshineServiceFactory;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.api.SunshineApis;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * App-wide component. Every binding is @Singleton, so each provider is wrapped in ScopedProvider
 * and all screens share one OkHttpClient, one Retrofit and one RetrofitHelper.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideSunshineRetrofitProvider;

  private Provider<SunshineApis> provideSunshineServiceProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Nothing is built here: each ScopedProvider creates its object on the first get(), so the
    // base URL is read when the first request is made.
    this.provideClientProvider =
        ScopedProvider.create(HttpModule_ProvideClientFactory.create(builder.httpModule));

    this.provideSunshineRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideSunshineRetrofitFactory.create(
                builder.httpModule, provideClientProvider));

    this.provideSunshineServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideSunshineServiceFactory.create(
                builder.httpModule, provideSunshineRetrofitProvider));

    this.provideRetrofitHelperProvider =
        ScopedProvider.create(
            HttpModule_ProvideRetrofitHelperFactory.create(
                builder.httpModule, provideSunshineServiceProvider));
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private HttpModule httpModule;

    private Builder() {}

    /**
     * HttpModule has a no-argument constructor, so a missing one is created here.
     */
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
