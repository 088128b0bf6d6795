/*
 * Logs failures of the photo-count lookup in UpdateDataService at Timber error level.
 */
package com.weldenex.hdwallpaper.service

import timber.log.Timber

object UpdateDataServiceErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
