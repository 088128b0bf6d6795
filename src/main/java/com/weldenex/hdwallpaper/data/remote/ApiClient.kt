/*
 * Builds Retrofit services on an OkHttp client with 60-second connect, write and read timeouts;
 * Gson parses the responses, and service methods may return RxJava 2 types.
 */
package com.weldenex.hdwallpaper.data.remote

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

inline fun <reified T> createWebService(okHttpClient: OkHttpClient): T {
    // The base URL is a literal here, so changing AppConfig.baseUrl has no effect on services
    // built by this function.
    val retrofit = Retrofit.Builder()
        .baseUrl("https://api.pinterest.com/v3/")
        .client(okHttpClient)
    retrofit.addConverterFactory(GsonConverterFactory.create(Gson()))
    retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    // Because T is reified, the caller only names the service interface, with no class argument.
    return retrofit.build().create(T::class.java)
}

fun provideOkHttpClient(): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(60, TimeUnit.SECONDS)
        writeTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
    }.build()
}
