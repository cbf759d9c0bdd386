/*
 * Builds and caches a single Retrofit service whose base URL is read on each call, so the same
 * cached instance is returned until the URL changes.
 */
package com.obdevio.app.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static String baseUrl;
    private static RetrofitService service;

    // Base URL from the system property "obdevio.api.url"; the service is rebuilt when it changes.
    public static synchronized RetrofitService getService() {
        // A local default applies when the property is unset.
        String url = System.getProperty("obdevio.api.url", "http://127.0.0.1:18089/");
        // Retrofit rejects a base URL without a trailing slash; normalising first also makes "x"
        // and "x/" compare equal below, so no rebuild happens.
        if (!url.endsWith("/")) url += "/";
        if (service == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            // Recorded only after build succeeds, so if Retrofit throws on a bad URL the cached
            // service and URL stay as they were.
            baseUrl = url;
        }
        return service;
    }
}
