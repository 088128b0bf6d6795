package com.weldenex.hdwallpaper.presentation.main

import com.dravivan.myadslibrary.CompletionCallback

/**
 * After the interstitial, brings Home back to the photo grid.
 */
class HomeScreenAction(private val activity: HomeActivity) : CompletionCallback {

    override fun onComplete() {
        // This pops the settings fragment; an empty back stack makes it a no-op.
        activity.supportFragmentManager.popBackStack()
        activity.closeDrawer()
    }
}
