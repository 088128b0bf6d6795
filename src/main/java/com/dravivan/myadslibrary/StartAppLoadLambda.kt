/*
 * When invoked, shows an interstitial from the provider configured after STARTAPP.
 */
package com.dravivan.myadslibrary

class StartAppLoadLambda(private val callback: CompletionCallback) : () -> Unit {
    override fun invoke() {
        AdController.initNetwork(callback, "STARTAPP")
    }
}
