/*
 * Error callback that logs the throwable through Timber at error level.
 */
package com.weldenex.hdwallpaper.service

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
