package com.dravivan.myadslibrary.adsmanager

import com.dravivan.myadslibrary.AdConfig
import com.dravivan.myadslibrary.AdListenerCallback

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Gets the request it was built with so that the next interstitial can be preloaded with it.
 */
class InterstitialShowCallback(
    private val manager: ConsentAdManager,
    private val listener: AdListenerCallback,
    private val request: AdRequest
) : FullScreenContentCallback() {
    /**
     * The listener hears success first, then the next load starts into the same manager.
     */
    override fun onAdDismissedFullScreenContent() {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "interstitial ad onAdDismissedFullScreenContent")
        // Called when fullscreen content is dismissed.
        listener.onSuccess()
        // Preload the next interstitial
        InterstitialAd.load(
            manager.activity,
            AdConfig.admobInterstitialUnitId,
            request,
            InterstitialLoadCallback(manager, listener, request)
        )
    }

    /**
     * No listener call here, so the caller gets no signal when showing fails.
     */
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "interstitial ad onAdFailedToShowFullScreenContent")
        // Called when fullscreen content failed to show.

    }

    override fun onAdShowedFullScreenContent() {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "interstitial ad onAdShowedFullScreenContent")
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        manager.interstitialAd = null
    }
}
