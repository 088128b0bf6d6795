/*
 * Builds the ad manager, which holds one helper per ad network for the given activity, and starts
 * the ad pipeline from its constructor. The init block registers the instance globally and then
 * requests consent info with callbacks bound to the consent manager. It then initialises Unity and
 * asks AdController for the first interstitial and a native ad. The five one-letter getters only
 * hand out the per-network helpers, which tests use to inspect ad state.
 */
package com.google.firebase.crashlytics.internal.persistence

import android.app.Activity
import com.dravivan.myadslibrary.AdConfig
import com.dravivan.myadslibrary.AdController
import com.dravivan.myadslibrary.UnityInitListener
import com.dravivan.myadslibrary.adsmanager.AppLovinInterstitialHolder
import com.dravivan.myadslibrary.adsmanager.ConsentAdManager
import com.dravivan.myadslibrary.adsmanager.NativeAdLoadListener
import com.dravivan.myadslibrary.adsmanager.StartAppInterstitialManager
import com.dravivan.myadslibrary.adsmanager.TaskCallbackWrapper
import com.dravivan.myadslibrary.adsmanager.UnityAdsShower
import com.dravivan.myadslibrary.utils.PreferencesStore
import com.google.android.gms.internal.consent_sdk.n0
import com.unity3d.ads.UnityAds

/**
 * The ads manager: one manager per network for [activity]. Made, it becomes AdController.mAdManager and starts
 * the consent-info request, Unity, the first interstitial and the first native load.
 */
class e(activity: Activity) {
    private val consent = ConsentAdManager(activity)
    private val appLovin = AppLovinInterstitialHolder(activity)
    private val prefs = PreferencesStore(activity)
    private val startApp = StartAppInterstitialManager(activity)
    private val unity = UnityAdsShower(activity)

    /**
     * Plain getters in field order: consent, AppLovin, preferences, StartApp, Unity.
     */
    fun h() = consent
    fun i() = appLovin
    fun l() = prefs
    fun q() = startApp
    fun r() = unity

    init {
        // Assigned before any AdController call below, so mAdManager already holds this instance
        // while those calls run.
        AdController.mAdManager = this
        consent.consentInformation = n0.a(activity).c()
        // The `!!` cannot fail here because the value was assigned on the line above. The task
        // callback and the native-load listener both receive the consent manager, so results land
        // on that object.
        consent.consentInformation!!.a(activity, TaskCallbackWrapper(consent, activity), NativeAdLoadListener(consent, 0))
        // Starts Unity with AdConfig.fallbackId as the game ID and test mode off.
        UnityAds.initialize(activity, AdConfig.fallbackId, false, UnityInitListener())
        AdController.loadFirstAd()
        // The first provider that is ADMOB or STARTAPP, in list order, picks the native network.
        // For example, ["UNITY", "STARTAPP", "ADMOB"] loads the StartApp native, and a list with
        // neither name loads no native at all.
        when (AdConfig.providers.firstOrNull { it == "ADMOB" || it == "STARTAPP" }) {
            "ADMOB" -> AdController.loadAdmobNative()
            "STARTAPP" -> AdController.loadStartAppNative()
        }
    }
}
