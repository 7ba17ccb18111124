/*
 * Dagger module that describes the HTTP stack as a chain of singletons. A default OkHttpClient
 * feeds a Retrofit configured with the server base URL, RxJava2 call adapters and Gson conversion.
 * Retrofit creates the SunshineApis implementation, and RetrofitHelper wraps that service. Each
 * provider takes the previous one's result as its parameter, which fixes the order they are built
 * in.
 */
package com.velmemex.driver.di.module;

import com.velmemex.driver.di.qualifier.SunshineUrl;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.api.SunshineApis;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Singleton
    @Provides
    OkHttpClient provideClient() {
        // A plain client with no interceptors or timeouts set here, so the library defaults apply.
        return new OkHttpClient();
    }

    /**
     * The base URL is read here, when the first request needs the Retrofit instance.
     */
    @Singleton
    @Provides
    @SunshineUrl
    Retrofit provideSunshineRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstants.server())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    SunshineApis provideSunshineService(@SunshineUrl Retrofit retrofit) {
        // Retrofit generates the implementation from the annotations on SunshineApis; the
        // qualifier picks the Retrofit built above.
        return retrofit.create(SunshineApis.class);
    }

    @Singleton
    @Provides
    RetrofitHelper provideRetrofitHelper(SunshineApis apiService) {
        return new RetrofitHelper(apiService);
    }
}
