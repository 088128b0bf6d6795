/*
 * Success callback for background photo fetches. It ignores the list and logs a debug line only
 * when a Timber tree is planted.
 */
package com.weldenex.hdwallpaper.service

import com.weldenex.hdwallpaper.domain.Photo
import timber.log.Timber

object PhotoUpdatedLogger : (List<Photo>) -> Unit {

    override fun invoke(photo: List<Photo>) {
        if (Timber.treeCount > 0)
            Timber.d("Photo updated")
    }
}
