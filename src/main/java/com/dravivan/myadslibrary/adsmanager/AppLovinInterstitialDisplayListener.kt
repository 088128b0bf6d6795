/*
 * Reacts to an AppLovin interstitial closing. It reports success to the caller, then requests the
 * next interstitial so that AppLovinInterstitialPreloadListener can store it in the shared holder.
 */
package com.dravivan.myadslibrary.adsmanager

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

import com.dravivan.myadslibrary.AdListenerCallback

class AppLovinInterstitialDisplayListener (
    private val listener: AdListenerCallback,
    private val manager: AppLovinInterstitialHolder
) : AppLovinAdDisplayListener {
    override fun adDisplayed(ad: AppLovinAd) {

    }

    override fun adHidden(ad: AppLovinAd) {
        // Success is reported before the preload starts, so the caller does not wait for the next
        // ad.
        listener.onSuccess()
        val adService = AppLovinSdk.getInstance(manager.activity).adService
        // Preload the next interstitial
        adService.loadNextAd(
            AppLovinAdSize.INTERSTITIAL,
            AppLovinInterstitialPreloadListener(manager, listener)
        )
    }
}
