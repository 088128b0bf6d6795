/*
 * Ignores the message and loads a native ad from the provider after ADMOB.
 */
package com.dravivan.myadslibrary

class NativeAdmobCallback: ResultCallback {
    override fun onResult(msg: String) {
        AdController.loadAd2(AdFormat.NATIVE, "ADMOB")
    }
}
