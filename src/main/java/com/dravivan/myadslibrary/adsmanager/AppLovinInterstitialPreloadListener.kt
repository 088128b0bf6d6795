/*
 * Stores each loaded AppLovin ad in the holder, replacing any previous one, and reports a failed
 * load to the caller with the error code as text.
 */
package com.dravivan.myadslibrary.adsmanager

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener

import com.dravivan.myadslibrary.AdListenerCallback

class AppLovinInterstitialPreloadListener (
    private val manager: AppLovinInterstitialHolder,
    private val listener: AdListenerCallback
) : AppLovinAdLoadListener {
    override fun adReceived(ad: AppLovinAd) {
        manager.loadedAd = ad
    }

    override fun failedToReceiveAd(code: Int) {
        listener.onFailure("$code")
    }
}
