/*
 * Shared mutable state for one activity's AppLovin interstitial: the dialog and the last loaded
 * ad, which stays null until a preload succeeds.
 */
package com.dravivan.myadslibrary.adsmanager

import android.app.Activity

import com.applovin.adview.AppLovinInterstitialAdDialog
import com.applovin.sdk.AppLovinAd

class AppLovinInterstitialHolder(val activity: Activity) {
    var dialog: AppLovinInterstitialAdDialog? = null
    var loadedAd: AppLovinAd? = null
}
