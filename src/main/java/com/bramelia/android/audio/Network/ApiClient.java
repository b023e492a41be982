package com.bramelia.android.audio.Network;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Clients of the audio book calls. Callers set BASE_URL or BASE_URL2 before each getClient or getClient2, so each
 * call builds its client on the current value; they share one OkHttp client and its connection pool.
 */
public class ApiClient {
    /**
     * These are static and shared, so a client is built on whichever value was set last.
     */
    public static String BASE_URL;
    public static String BASE_URL2;
    /**
     * One client for every Retrofit instance, so all calls share its connections and threads.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    public static Retrofit getClient() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        return build(BASE_URL);
    }

    public static Retrofit getClient2() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        return build(BASE_URL2);
    }

    /**
     * A null base URL fails here, and Retrofit rejects a base URL whose path does not end in '/'.
     */
    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }
}
