/*
 * Builds the Retrofit client for ApiConfig.baseUrl, which ServiceApi implementations are created
 * from. The client uses a 60-second read and connect timeout and a Gson converter.
 */
package com.lanrelix.shortstories.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long TimeOut = 60L;
        builder.readTimeout(TimeOut, TimeUnit.SECONDS);
        builder.connectTimeout(TimeOut, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // Lenient mode lets Gson accept slightly malformed JSON in server responses instead of
        // failing the parse.
        Gson gson = new GsonBuilder().setLenient().create();

        if (retrofit == null) {
            return new Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
