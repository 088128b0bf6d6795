/*
 * Logs a banner error if a Timber tree is planted, then loads the banner into the same root from
 * the provider after APPLOVIN.
 */
package com.dravivan.myadslibrary

import androidx.appcompat.widget.LinearLayoutCompat
import timber.log.Timber

class BannerAppLovinCallback(private val root: LinearLayoutCompat) : ErrorCallback {
    override fun onError(msg: String) {
        if (Timber.treeCount > 0) {
            Timber.e(msg)
        }
        AdController.loadAd2(AdFormat.BANNER, "APPLOVIN", root)
    }
}
