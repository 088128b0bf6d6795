/*
 * Connects an AdMob banner's lifecycle to a layout container. On load the view is placed in the
 * container, and on failure the error code and message go to the error callback. The other events
 * only call timber.log.a.b, and only when timber.log.a.f() is above zero.
 */
package com.dravivan.myadslibrary.adsmanager

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.dravivan.myadslibrary.ErrorCallback

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    private val container: LinearLayoutCompat,
    private val adView: AdView,
    private val errorCallback: ErrorCallback
) : AdListener() {
    override fun onAdClicked() {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "banner ad clicked")
    }

    override fun onAdClosed() {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "banner ad closed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (timber.log.a.f() > 0)
            timber.log.a.d(null, "banner ad failed to load: ${adError.message}")
        // Code and message are joined with one space; for example, code 3 with message "No fill"
        // gives "3 No fill".
        errorCallback.onError("${adError.code} ${adError.message}")
    }

    override fun onAdLoaded() {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "banner ad loaded")
        container.show()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // removeAllViews runs before addView so that a repeated load does not add the same adView
        // twice. A second add would throw, because the view would already have a parent.
        container.removeAllViews()
        container.addView(adView, params)
    }

    override fun onAdOpened() {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "banner ad opened")
    }
}
