/*
 * Reports a failed StartApp interstitial load to the caller with a fixed message. A received ad
 * only calls timber.log.a.b and does not call onSuccess; success is reported by
 * StartAppInterstitialManager when the ad is hidden.
 */
package com.dravivan.myadslibrary.adsmanager

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

import com.dravivan.myadslibrary.AdListenerCallback

class StartAppInterstitialAdListener(private val callback: AdListenerCallback) : AdEventListener {
    override fun onReceiveAd(p0: Ad) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp inter received")
    }

    override fun onFailedToReceiveAd(p0: Ad) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp inter not received")
        callback.onFailure("startapp inter not received")
    }
}
