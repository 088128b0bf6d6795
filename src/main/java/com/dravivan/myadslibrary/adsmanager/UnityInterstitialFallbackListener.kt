/*
 * Unity load listener that only logs when an interstitial loads; when loading fails it logs and
 * passes the placement id, as text, to the MessageCallback.
 */
package com.dravivan.myadslibrary.adsmanager

import com.dravivan.myadslibrary.MessageCallback
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import timber.log.Timber

class UnityInterstitialFallbackListener(val callback: MessageCallback) : IUnityAdsLoadListener {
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
        // Kotlin's toString() on a null placementId gives the text "null" rather than throwing, so
        // the callback always receives a string.
        callback.onMessage(placementId.toString())

    }

}
