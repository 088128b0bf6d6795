/*
 * Works like StartAppNativeAdListener, but the received list goes to nativeAdsBackup, so a second
 * native load can fill the backup without touching the primary list. Failures pass a fixed message
 * to onError.
 */
package com.dravivan.myadslibrary.adsmanager

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class StartAppNativeBackupListener(
    private val manager: StartAppInterstitialManager,
    private val nativeAd: StartAppNativeAd,
    private val onError: (String) -> Unit
) : AdEventListener {
    override fun onReceiveAd(p0: Ad) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp native received")
        val adsList: ArrayList<NativeAdDetails> = nativeAd.nativeAds
        manager.nativeAdsBackup = adsList
    }

    override fun onFailedToReceiveAd(p0: Ad) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp native failed to received")
        // Same text as the primary listener's failure, so callers cannot tell the two apart by
        // message.
        onError("startapp native failed to received")
    }
}
