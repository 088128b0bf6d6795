/*
 * Meets AdsRepository by passing the ads request straight to ApiService, with no caching, mapping
 * or error handling of its own.
 */
package com.weldenex.hdwallpaper.data.repository

import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.data.remote.service.ApiService
import com.weldenex.hdwallpaper.domain.repository.AdsRepository
import io.reactivex.Single

class RemoteAdsRepository(private val apiService: ApiService) : AdsRepository {

    override fun getAdsJson(url: String): Single<AdsJsonResponse> {
        return apiService.getAdsJson(url)
    }
}
