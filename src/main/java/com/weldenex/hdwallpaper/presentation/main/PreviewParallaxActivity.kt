/*
 * Previews a photo in the parallax image view and turns it into a live wallpaper in two copy
 * steps. The set button hands the photo to a click listener. WallpaperDownloadTarget receives the
 * downloaded file, copies it through copyWallpaper and passes the path to the crop action. When
 * cropping returns successfully, onActivityResult shows the progress dialog and copies the cropped
 * file again, this time handing the path to the live-wallpaper launcher. Both copies share
 * copyWallpaper, so they run on the io scheduler and deliver results on the main thread.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.presentation.base.BaseActivity
import com.weldenex.hdwallpaper.utils.ParallaxImageView
import com.yalantis.ucrop.UCrop
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Shows the photo in the parallax view; "set" downloads it, crops it and opens the live wallpaper
 * preview.
 */
class PreviewParallaxActivity : BaseActivity() {

    override val layoutId = R.layout.activity_preview_parallax

    /**
     * Lazy, so one dialog is made on first use and shared by the crop result (show) and a failed
     * download (dismiss).
     */
    val progressLoadingDialog by lazy { ProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "photo" extra is required; without it the `!!` throws and the screen cannot open.
        val photo = intent.getParcelableExtra<Photo>("photo")!!
        Glide.with(this).load(photo.path).into(findViewById<ParallaxImageView>(R.id.parallaxImage))
        findViewById<View>(R.id.btnSet).setOnClickListener(WallpaperPreviewClickListener(this, photo))
    }

    /**
     * Copies the file at uri into the app's files off the main thread, then hands its path on.
     */
    fun copyWallpaper(uri: Uri?, onCopied: (String) -> Unit, onError: (Throwable) -> Unit) {
        // The cast turns a non-String result into a ClassCastException that reaches onError.
        // Subscribing on io and observing on main keeps the copy off the UI thread while the
        // callbacks may touch views.
        Single.fromCallable(CopyWallpaperTask(uri, this)).cast(String::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onCopied, onError)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful UCrop result continues; a cancelled crop does nothing here.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            progressLoadingDialog.show()
            // UCrop.getOutput reads the cropped file's URI from the result intent, which the `!!`
            // requires to be present.
            copyWallpaper(UCrop.getOutput(data!!), LiveWallpaperLauncher(this), IllegalArgumentRethrower)
        }
    }

    /**
     * Receives the downloaded full image and sends a copy of it to the crop screen.
     */
    class WallpaperDownloadTarget(private val activity: PreviewParallaxActivity) : CustomTarget<File>() {

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // The downloaded file is wrapped as a file URI so both copy steps take the same URI
            // input.
            activity.copyWallpaper(Uri.fromFile(resource), PreviewCropAction(activity), IllegalArgumentThrower)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed download only closes the progress dialog; no error is shown.
            activity.progressLoadingDialog.dismiss()
        }

        /**
         * Nothing is held from the File resource, so there is nothing to release here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
