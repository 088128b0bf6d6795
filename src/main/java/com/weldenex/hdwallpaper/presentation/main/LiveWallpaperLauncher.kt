/*
 * Opens the system's live wallpaper picker once the wallpaper is ready, closing the activity's
 * loading dialog first.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.parallax.LiveWallpaperService

class LiveWallpaperLauncher(val activity: PreviewParallaxActivity) : (String) -> Unit {

    override fun invoke(path: String) {

        //----- set Wallpaper
        if (activity.progressLoadingDialog.isShowing) activity.progressLoadingDialog.dismiss()

        // The first try asks for the change-live-wallpaper screen with this app's
        // LiveWallpaperService preselected. If no activity handles that, the generic live
        // wallpaper chooser is tried next. If that is also missing, only a long toast is shown.
        try {
            // FLAG_ACTIVITY_NEW_TASK starts the picker in its own task.
            activity.startActivity(Intent()
                    .setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(activity, LiveWallpaperService::class.java))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (shouldn: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent()
                        .setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (shouldn: ActivityNotFoundException) {
                // Last fallback: nothing is launched, and the user only sees the failure message.
                Toast.makeText(activity, R.string.toast_failed_launch_wallpaper_chooser,
                        Toast.LENGTH_LONG).show()
            }

        }

    }
}
