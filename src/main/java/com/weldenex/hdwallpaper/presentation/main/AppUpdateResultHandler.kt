/*
 * Reacts to the result of an app update check. If Play reports an update available, it starts an
 * immediate update flow from the splash activity, tagged with that activity's UPDATE_REQUEST_CODE
 * so the result comes back there. Otherwise it moves the splash on to checkAdsConfig, which this
 * handler does not call when an update flow starts.
 */
package com.weldenex.hdwallpaper.presentation.main

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE

class AppUpdateResultHandler(private val appUpdateManager: AppUpdateManager,
                             private val splashActivity: SplashActivity) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {

        if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE) {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    IMMEDIATE,
                    splashActivity, splashActivity.UPDATE_REQUEST_CODE)
        } else {

            splashActivity.checkAdsConfig()

        }

    }
}
