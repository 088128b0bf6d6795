/*
 * Callback contract for an ad flow's outcome: success, or failure with a text message.
 */
package com.dravivan.myadslibrary

interface AdListenerCallback {
    fun onSuccess()
    fun onFailure(message: String)
}
