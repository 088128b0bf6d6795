/*
 * Reacts to Unity banner events for a container. A load centres the container's content
 * horizontally and calls show on it; a failure sends the error message to the callback.
 */
package com.dravivan.myadslibrary.adsmanager

import android.view.Gravity

import androidx.appcompat.widget.LinearLayoutCompat

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

import com.dravivan.myadslibrary.ErrorCallback

class UnityBannerAdListener(
    private val container: LinearLayoutCompat,
    private val callback: ErrorCallback
) : BannerView.IListener {
    /**
     * p0 is not added to the container here; only the gravity change and show() are applied.
     */
    override fun onBannerLoaded(p0: BannerView?) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "unity banner loaded")
        container.gravity = Gravity.CENTER_HORIZONTAL
        container.show()
    }

    override fun onBannerClick(p0: BannerView?) {

    }

    override fun onBannerFailedToLoad(p0: BannerView?, p1: BannerErrorInfo?) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "unity banner failed to load ${p1?.errorMessage}")
        // Missing error info or a missing message becomes an empty string, so onError always
        // receives non-null text.
        callback.onError(p1?.errorMessage ?: "")
    }

    override fun onBannerLeftApplication(p0: BannerView?) {

    }
}
