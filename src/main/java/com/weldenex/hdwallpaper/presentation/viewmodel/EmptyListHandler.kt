package com.weldenex.hdwallpaper.presentation.viewmodel

import com.weldenex.hdwallpaper.domain.Photo

/**
 * Success handler for loadPage that discards the result without touching any LiveData.
 */
object EmptyListHandler : (List<Photo>) -> Unit {

    override fun invoke(result: List<Photo>) {
        // The loaded photos are not used here
    }
}
