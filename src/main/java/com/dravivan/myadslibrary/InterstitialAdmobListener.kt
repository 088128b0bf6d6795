/*
 * On failure, logs if a Timber tree is planted and loads the interstitial from the provider after
 * ADMOB. On success, runs closeCallback if set.
 */
package com.dravivan.myadslibrary

import timber.log.Timber

class InterstitialAdmobListener: AdListenerCallback {
    override fun onFailure(msg: String) {
        if (Timber.treeCount > 0) {
            Timber.e(msg)
        }
        AdController.loadAd2(AdFormat.INTER, "ADMOB")
    }

    override fun onSuccess() {
        AdController.closeCallback?.onComplete()
    }
}
