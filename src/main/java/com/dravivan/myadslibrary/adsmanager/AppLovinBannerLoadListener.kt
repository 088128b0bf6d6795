/*
 * Places a loaded AppLovin banner view into a layout container once the SDK reports an ad. A load
 * failure becomes an error message that holds only the numeric error code.
 */
package com.dravivan.myadslibrary.adsmanager

import androidx.appcompat.widget.LinearLayoutCompat

import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener

import com.dravivan.myadslibrary.ErrorCallback

class AppLovinBannerLoadListener(
    private val container: LinearLayoutCompat,
    private val adView: AppLovinAdView,
    private val callback: ErrorCallback
) : AppLovinAdLoadListener {
    override fun adReceived(ad: AppLovinAd) {
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // Clearing the container first drops any earlier banner and detaches adView if it is
        // already a child there, since addView throws for a view that still has a parent.
        container.removeAllViews()
        container.addView(adView, params)
        container.show()
    }

    override fun failedToReceiveAd(p0: Int) {
        // The code becomes its decimal text, so an error code of -1 arrives as "-1".
        callback.onError("$p0")
    }
}
