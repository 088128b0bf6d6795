/*
 * Unity load listener that only logs a successful interstitial load; on a failed load it logs and
 * reports the placement id, as text, through AdListenerCallback.onFailure.
 */
package com.dravivan.myadslibrary.adsmanager

import com.dravivan.myadslibrary.AdListenerCallback
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import timber.log.Timber

class UnityInterstitialLoadListener(val callback: AdListenerCallback) :
    IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        if (Timber.treeCount > 0)
            Timber.e("unity inter loaded")
    }

    override fun onUnityAdsFailedToLoad(
        placementId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {

        if (Timber.treeCount > 0)
            Timber.e("unity inter failed to load")
        // A null placementId reaches onFailure as the text "null", because Kotlin's nullable
        // toString() does not throw.
        callback.onFailure(placementId.toString())
    }
}
