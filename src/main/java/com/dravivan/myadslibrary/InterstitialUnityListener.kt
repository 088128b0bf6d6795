/*
 * On failure, logs if a Timber tree is planted and loads the interstitial from the provider after
 * UNITY. On success, runs AdController.closeCallback if it is set.
 */
package com.dravivan.myadslibrary

import timber.log.Timber

class InterstitialUnityListener : AdListenerCallback {
        override fun onFailure(msg: String) {
            if (Timber.treeCount > 0) {
                Timber.e(msg)
            }
            AdController.loadAd2(AdFormat.INTER, "UNITY")
        }

        override fun onSuccess() {
            AdController.closeCallback?.onComplete()
        }
    }
