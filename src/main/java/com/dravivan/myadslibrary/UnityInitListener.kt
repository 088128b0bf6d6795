/*
 * Receives the outcome of Unity Ads initialization and only logs it at debug level when a Timber
 * tree is planted. On failure, the log line includes both the message and the error. Neither
 * outcome triggers any loading.
 */
package com.dravivan.myadslibrary

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import timber.log.Timber

class UnityInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        if (Timber.treeCount > 0) {
            Timber.d("unity onInitializationComplete")
        }
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, msg: String?) {
        if (Timber.treeCount > 0) {
            Timber.d("unity onInitializationFailed $msg - $error")
        }
    }
}
