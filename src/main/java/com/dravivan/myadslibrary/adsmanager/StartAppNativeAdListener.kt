/*
 * When a StartApp native load succeeds, stores the native ad's nativeAds list as the manager's
 * primary list, replacing any earlier one. On failure it passes a fixed message to onError and
 * leaves the stored list unchanged.
 */
package com.dravivan.myadslibrary.adsmanager

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class StartAppNativeAdListener(
    private val manager: StartAppInterstitialManager,
    private val nativeAd: StartAppNativeAd,
    private val onError: (String) -> Unit
) : AdEventListener {
    override fun onReceiveAd(p0: Ad) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp native received")
        val adsList: ArrayList<NativeAdDetails> = nativeAd.nativeAds
        manager.nativeAds = adsList
    }

    override fun onFailedToReceiveAd(p0: Ad) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp native failed to received")
        onError("startapp native failed to received")
    }
}
