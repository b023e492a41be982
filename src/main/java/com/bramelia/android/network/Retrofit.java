/*
 * Lazily builds and caches two Retrofit clients that differ only in base URL, both parsing JSON
 * bodies with Gson over a default OkHttp client. Each getter creates its instance on the first
 * call and hands back that same object on every later call.
 */
package com.bramelia.android.network;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofit {
    /**
     * Null until the first getClient call and then reused for the life of the process.
     */
    private static retrofit2.Retrofit retrofit = null;
    private static retrofit2.Retrofit retrofitV2 = null;

    public static retrofit2.Retrofit getClient() {
        // Building happens once, so all callers share one client and one OkHttp connection pool.
        if (retrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl("https://api.bookshop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofit;
    }

    public static retrofit2.Retrofit getClientV2() {
        if (retrofitV2 == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // Same setup as getClient but with a separate base URL and its own OkHttp client, so
            // the two clients share no state.
            retrofitV2 = new retrofit2.Retrofit.Builder()
                    .baseUrl("https://apiv2.bookshop.example/legacy/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return retrofitV2;
    }
}
