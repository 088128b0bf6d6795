/*
 * Holds one context's StartApp interstitial and its native ad lists, and shows the interstitial.
 * showInterstitial calls onNotShown when no ad is stored or the SDK reports the ad was not
 * displayed. It calls the stored listener's onSuccess once the ad is hidden.
 * StartAppNativeAdListener and StartAppNativeBackupListener fill the two native lists.
 */
package com.dravivan.myadslibrary.adsmanager

import android.content.Context

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

import com.dravivan.myadslibrary.AdListenerCallback

class StartAppInterstitialManager(val context: Context) {
    var interstitialAd: StartAppAd? = null
    var nativeAds: ArrayList<NativeAdDetails>? = null
    var nativeAdsBackup: ArrayList<NativeAdDetails>? = null
    /**
     * If this is null when the ad is hidden, no success is reported.
     */
    var listener: AdListenerCallback? = null
    fun showInterstitial(onNotShown: () -> Unit) {
        interstitialAd?.let { ad ->
            ad.showAd(object : AdDisplayListener{
                override fun adDisplayed(p0: Ad?) {
                    if (timber.log.a.f() > 0)
                        timber.log.a.b(null, "startapp inter displayed")
                }

                override fun adClicked(p0: Ad?) {
                    if (timber.log.a.f() > 0)
                        timber.log.a.b(null, "startapp inter clicked")
                }

                override fun adNotDisplayed(p0: Ad?) {
                    if (timber.log.a.f() > 0)
                        timber.log.a.b(null, "startapp inter not displayed")
                    onNotShown()
                }

                override fun adHidden(p0: Ad?) {
                    if (timber.log.a.f() > 0)
                        timber.log.a.b(null, "startapp inter hidden")
                    listener?.onSuccess()
                }
            })

        }
        // Evaluated separately from the let block, so onNotShown runs here only when
        // interstitialAd is null; a failed display reaches it through adNotDisplayed instead.
        interstitialAd ?: onNotShown()
    }
}
