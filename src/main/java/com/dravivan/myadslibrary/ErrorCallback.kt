/*
 * Single-method callback that receives an error as text; the banner listeners here report through
 * it.
 */
package com.dravivan.myadslibrary

interface ErrorCallback {
    fun onError(message: String)
}
