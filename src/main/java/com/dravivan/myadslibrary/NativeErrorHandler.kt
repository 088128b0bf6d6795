/*
 * Ignores the error text and loads native from the provider after STARTAPP.
 */
package com.dravivan.myadslibrary

object NativeErrorHandler : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        AdController.loadAd2(AdFormat.NATIVE, "STARTAPP")
    }
}
