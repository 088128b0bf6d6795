/*
 * Handles the end of a Unity interstitial. A failed show and a completed show both report
 * onSuccess, so the caller continues either way. Only completion requests a new load of
 * AdConfig.interstitialPlacement through UnityInterstitialLoadListener.
 */
package com.dravivan.myadslibrary.adsmanager

import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

import com.dravivan.myadslibrary.AdConfig
import com.dravivan.myadslibrary.AdListenerCallback

class UnityInterstitialShowListener(
    private val listener: AdListenerCallback
) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(p0: String?, p1: UnityAds.UnityAdsShowError?, p2: String?) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "unity inter failure to show")

        // No new load is requested on this path, unlike after a completed show.
        listener.onSuccess()
    }

    override fun onUnityAdsShowStart(p0: String?) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "unity inter onUnityAdsShowStart")
    }

    override fun onUnityAdsShowClick(p0: String?) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "unity inter onUnityAdsShowClick")
    }

    override fun onUnityAdsShowComplete(
        p0: String?,
        p1: UnityAds.UnityAdsShowCompletionState?
    ) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "unity inter onUnityAdsShowComplete")
        // The next load is requested before onSuccess, so it is already running when the caller
        // resumes.
        UnityAds.load(
            AdConfig.interstitialPlacement,
            UnityInterstitialLoadListener(listener)
        )
        listener.onSuccess()
    }
}
