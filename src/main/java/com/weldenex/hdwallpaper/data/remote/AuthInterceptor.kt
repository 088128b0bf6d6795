/*
 * OkHttp interceptor that sets JSON Content-Type and Accept headers and adds a Bearer
 * Authorization header on each request before passing it on.
 */
package com.weldenex.hdwallpaper.data.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(var accessToken: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .addHeader("Authorization", "Bearer $accessToken")
                .build()

        return chain.proceed(request)
    }
}
