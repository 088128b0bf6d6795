/*
 * Receives the result of an AdMob interstitial load. On success it stores the ad in the shared
 * ConsentAdManager and attaches InterstitialShowCallback. On failure it clears the stored ad and
 * forwards the message to the caller.
 */
package com.dravivan.myadslibrary.adsmanager

import com.dravivan.myadslibrary.AdListenerCallback

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback (
    private val manager: ConsentAdManager,
    private val listener: AdListenerCallback,
    private val request: AdRequest
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        if (timber.log.a.f() > 0)
            timber.log.a.d(null, "interstitial ad failed to load : ${p0.message}")
        manager.interstitialAd = null
        listener.onFailure(p0.message)
    }

    override fun onAdLoaded(p0: InterstitialAd) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "interstitial ad loaded")
        manager.interstitialAd = p0

        // The same request and listener are passed on, so after dismissal the show callback can
        // load the next ad with identical parameters.
        p0.fullScreenContentCallback = InterstitialShowCallback(manager, listener, request)
    }
}
