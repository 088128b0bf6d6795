/*
 * When invoked, shows an interstitial from the provider configured after ADMOB.
 */
package com.dravivan.myadslibrary

class AdmobLoadLambda(private val callback: CompletionCallback): () -> Unit {
    override fun invoke() {
        AdController.initNetwork(callback, "ADMOB")
    }
}
