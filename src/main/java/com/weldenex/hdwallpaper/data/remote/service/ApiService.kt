/*
 * Declares the Retrofit endpoints: an ads JSON fetch from a caller-given address as a Single, and
 * a board's pin listing as an Observable.
 */
package com.weldenex.hdwallpaper.data.remote.service

import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.data.remote.response.ListPhotoPinterestResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getAdsJson(@Url url: String): Single<AdsJsonResponse>

    @GET("pidgets/boards/{username}/{album}/pins/")
    fun getPhoto(
        @Path("username") username: String,
        @Path("album") album: String
    ): Observable<ListPhotoPinterestResponse>
}
