/*
 * Turns a failed StartApp banner into a fixed error message for the ErrorCallback. A received ad
 * only calls timber.log.a.b, and clicks and impressions do nothing.
 */
package com.dravivan.myadslibrary.adsmanager

import android.view.View

import com.startapp.sdk.ads.banner.BannerListener

import com.dravivan.myadslibrary.ErrorCallback

class StartAppBannerAdListener(val callback: ErrorCallback) : BannerListener {
    override fun onClick(p0: View) {
    }

    override fun onFailedToReceiveAd(p0: View) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp banner failed to received")
        // The failing view is not included, so every failure produces the same text.
        callback.onError("startapp banner failed")
    }

    override fun onImpression(p0: View) {
    }

    override fun onReceiveAd(p0: View) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "startapp banner received")

    }

}
