package com.quaradex.adapttracking.data.network;

import com.quaradex.adapttracking.BuildConfig;

import moe.banana.jsonapi2.JsonApiConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit the app talks to its server through: JSON:API documents first, anything else
 * (such as a JsonElement) through Gson.
 */
public class ApiClient {

    /**
     * System property that points the app at another server than BuildConfig.BASE_URL, such as
     * one on this machine. Its value ends with "/".
     */
    public static final String BASE_URL_PROPERTY = "adapttracking.baseUrl";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonApiConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
