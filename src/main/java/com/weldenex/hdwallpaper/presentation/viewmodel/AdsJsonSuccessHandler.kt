/*
 * Handles a successful ads-settings response. It writes the response fields into the process-wide
 * ContentConfig and AdConfig objects, then posts ViewState.Success on the view model's
 * adsLiveData. Because these config objects are global, later readers see the values from the most
 * recent response. Those readers include the photo loaders that read ContentConfig.creatorName and
 * maxResults.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import com.dravivan.myadslibrary.AdConfig
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.presentation.state.ViewState

class AdsJsonSuccessHandler(
    private val viewModel: AdsJsonViewModel
) : (AdsJsonResponse) -> Unit {

    /**
     * Copies the remote settings into the global ContentConfig and AdConfig before publishing
     * Success, so observers of Success read the new values.
     */
    override fun invoke(response: AdsJsonResponse) {
        ContentConfig.creatorName = response.username
        ContentConfig.searchTags = response.album
        AdConfig.admobBannerUnitId = response.admobBannerId
        AdConfig.admobInterstitialUnitId = response.admobInterstitialId
        AdConfig.admobRewardedUnitId = response.admobNativeId
        AdConfig.categoryCar = response.admobHpk1
        AdConfig.categoryFashion = response.admobHpk2
        AdConfig.categoryInsurance = response.admobHpk3
        AdConfig.categorySport = response.admobHpk4
        AdConfig.categoryHealth = response.admobHpk5
        AdConfig.retryCount = response.interstitialInverval
        AdConfig.defaultAdKey = response.startappAppId

        AdConfig.fallbackId = response.unityId
        AdConfig.bannerPlacement = response.unityBanner
        AdConfig.interstitialPlacement = response.unityInterstitial
        AdConfig.providers = response.listAds

        // A zero photo count keeps the current ContentConfig.maxResults, and any other value
        // replaces it. For example, 0 leaves it unchanged while 30 sets it to 30, which
        // LoadPhotosCallback then compares list sizes against.
        if (response.initJumlahPhoto != 0)
            ContentConfig.maxResults = response.initJumlahPhoto

        viewModel.adsLiveData.value = ViewState.Success(response)
    }
}
