package com.weldenex.hdwallpaper.presentation.viewmodel

import com.weldenex.hdwallpaper.config.AppConfig
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.presentation.state.ViewState

class AdsJsonSuccessHandler(
    private val viewModel: AdsJsonViewModel
) : (AdsJsonResponse) -> Unit {

    /**
     * Copies the remote settings into the global ContentConfig and AppConfig before publishing
     * Success, so observers of Success read the new values.
     */
    override fun invoke(response: AdsJsonResponse) {
        ContentConfig.creatorName = response.username
        ContentConfig.searchTags = response.album
        AppConfig.primaryAdId = response.admobBannerId
        AppConfig.adUnitId = response.admobInterstitialId
        AppConfig.secondaryAdId = response.admobNativeId
        AppConfig.insuranceCategory = response.admobHpk1
        AppConfig.utilitiesCategory = response.admobHpk2
        AppConfig.loansCategory = response.admobHpk3
        AppConfig.attorneyCategory = response.admobHpk4
        AppConfig.degreeCategory = response.admobHpk5
        AppConfig.adInterval = response.interstitialInverval
        AppConfig.dummyValue = response.startappAppId

        AppConfig.fallbackCode = response.unityId
        AppConfig.bannerPlacement = response.unityBanner
        AppConfig.interstitialPlacement = response.unityInterstitial
        AppConfig.adNetworks = response.listAds

        // Zero keeps the current maxResults instead of overwriting it.
        if (response.initJumlahPhoto != 0)
            ContentConfig.maxResults = response.initJumlahPhoto

        // Assigned through value, so this must run on the main thread.
        viewModel.adsLiveData.value = ViewState.Success(response)
    }
}
