/*
 * Hands a local image file to the UCrop cropping screen with a fixed set of aspect-ratio presets.
 * The result goes to a single file in the app's private files directory. UCrop.start(activity)
 * launches for a result, so the crop comes back to PreviewParallaxActivity.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.WindowManager
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import java.io.File

class PreviewCropAction(private val activity: PreviewParallaxActivity) : (String) -> Unit {

    override fun invoke(path: String) {
        // The path is a bare filesystem path, so the file scheme is added to make a URI UCrop can
        // read.
        val sourceUri = Uri.parse("file://$path")

        // Every crop targets the same file name under filesDir.
        val destUri = Uri.fromFile(File(activity.filesDir, "photo_temp.jpg"))

        val uCrop = UCrop.of(sourceUri, destUri)
        val uCropOption = UCrop.Options()
        val displayMetrics = DisplayMetrics()
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val mMetrics = DisplayMetrics()
        (activity.getSystemService(Context.WINDOW_SERVICE)as (WindowManager)).defaultDisplay.getMetrics(mMetrics)
        val height = mMetrics.heightPixels
        // The first argument selects the preset at index 2, "ORIGINAL", which uses the screen's
        // pixel size. For example, a 1080×2340 display gives a 1080:2340 ratio.
        uCropOption.setAspectRatioOptions(2, AspectRatio("1:1", 1f, 1f),
                AspectRatio("1:2", 2f, 1f),
                AspectRatio("ORIGINAL", width.toFloat(), height.toFloat()),
                AspectRatio("3:4", 4f, 3f),
                AspectRatio("9:16", 16f, 9f))
        uCrop.withOptions(uCropOption)
        // The loading dialog is closed before the crop screen covers the activity.
        activity.progressLoadingDialog.dismiss()
        uCrop.start(activity)
    }
}
