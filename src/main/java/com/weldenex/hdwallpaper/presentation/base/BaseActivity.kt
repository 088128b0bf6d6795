package com.weldenex.hdwallpaper.presentation.base

import com.dravivan.myadslibrary.CompletionCallback
import com.weldenex.hdwallpaper.presentation.main.HomeActivity

abstract class BaseActivity : BaseActivityHelper() {

    companion object {
        /**
         * showInterstitialAd with Kotlin's default arguments: bit 2 of mask leaves forceShow at its default.
         */
        @JvmStatic
        fun launchWithDefaults(activity: BaseActivity, callback: CompletionCallback, forceShow: Boolean, mask: Int, marker: Any?) =
            activity.showInterstitialAd(callback, if (mask and 2 != 0) false else forceShow)
    }
}

/**
 * Runs callback behind an interstitial of the home screen.
 */
fun HomeActivity.action(callback: CompletionCallback) = showInterstitialAd(callback)
