/*
 * Declares a one-shot fetch of the ads JSON response from a given URL.
 */
package com.weldenex.hdwallpaper.domain.repository

import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import io.reactivex.Single as m

interface AdsRepository {
    fun getAdsJson(adsUrl : String):  m<AdsJsonResponse>
}
