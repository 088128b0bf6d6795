/*
 * Runs a live wallpaper whose engine paints the saved wallpaper image and shifts it against the
 * device's rotation. Visibility drives the engine's lifecycle. Becoming visible reloads the file,
 * starts the sensor and paints. Hiding stops the sensor, so no rotation redraws happen while the
 * wallpaper is unseen. Surface changes and each rotation report both go through drawFrame, which
 * locks the canvas, calls draw and posts the canvas back. Range and speed are read from
 * preferences on every frame, so changed settings apply on the next redraw.
 */
package com.weldenex.hdwallpaper.parallax

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.weldenex.hdwallpaper.data.pref.PrefsManager
import com.weldenex.hdwallpaper.parallax.sensor.RotationSensorListener
import java.io.File
import kotlin.math.max

/** Live wallpaper: the copied wallpaper file, shifted by the device rotation (range and speed prefs). */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = ParallaxEngine()

    inner class ParallaxEngine : Engine(), RotationSensorListener.RotationCallback {
        private val prefs = PrefsManager(this@LiveWallpaperService)
        private val rotationListener = RotationSensorListener(this@LiveWallpaperService, this, 16666)
        private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        private var bitmap: Bitmap? = null
        var xAngle = 0f
        var yAngle = 0f

        /** Reads the wallpaper file written by CopyWallpaperTask. */
        fun loadBitmap() {
            // The file is re-decoded each time the wallpaper becomes visible, so a newly copied
            // wallpaper is picked up. decodeFile gives null if the file is absent or undecodable,
            // and draw then paints plain black.
            bitmap = BitmapFactory.decodeFile(File(filesDir, "custom_wallpaper").path)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                loadBitmap()
                rotationListener.start()
                drawFrame()
            } else {
                rotationListener.stop()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            drawFrame()
        }

        override fun onDestroy() {
            rotationListener.stop()
            super.onDestroy()
        }

        // Only the x and y angles are used; zAngle is ignored.
        override fun onRotation(xAngle: Float, yAngle: Float, zAngle: Float) {
            this.xAngle = xAngle
            this.yAngle = yAngle
            drawFrame()
        }

        private fun drawFrame() {
            val holder = surfaceHolder
            // lockCanvas gives null while the surface is not ready; that frame is then skipped.
            val canvas = holder.lockCanvas() ?: return
            try {
                draw(canvas)
            } finally {
                // Posting in finally means the locked canvas is released even if draw throws.
                holder.unlockCanvasAndPost(canvas)
            }
        }

        /**
         * Scales the bitmap to cover the canvas plus a margin of range/4 % per side, then shifts it
         * by up to that margin: a turn of 1 rad / (1 + speed / 10) reaches the full margin.
         */
        fun draw(canvas: Canvas) {
            canvas.drawColor(Color.BLACK)
            // Without a bitmap, only the black background is shown.
            val bitmap = bitmap ?: return
            val w = canvas.width.toFloat()
            val h = canvas.height.toFloat()
            val range = prefs.getInt("parallax_range") / 400f
            val speed = 1 + prefs.getInt("parallax_speed") / 10f
            // Scaling to cover the enlarged area leaves at least w·range of image beyond each side
            // edge and h·range beyond the top and bottom. The clamped shift never exceeds that
            // overhang, so no black edge shows. For example, a range pref of 100 gives range 0.25:
            // a 1080 px wide canvas needs the image to be at least 1620 px wide.
            val scale = max(w * (1 + 2 * range) / bitmap.width, h * (1 + 2 * range) / bitmap.height)
            // The product is clamped to ±1 before scaling by the margin. For example, with a speed
            // pref of 10 (speed 2), yAngle 0.25 and range 0.25 on a 1080 px canvas: dx = -0.5 ×
            // 1080 × 0.25 = -135 px.
            val dx = -(yAngle * speed).coerceIn(-1f, 1f) * w * range
            val dy = -(xAngle * speed).coerceIn(-1f, 1f) * h * range
            val left = (w - bitmap.width * scale) / 2 + dx
            val top = (h - bitmap.height * scale) / 2 + dy
            canvas.drawBitmap(bitmap, null, RectF(left, top, left + bitmap.width * scale, top + bitmap.height * scale), paint)
        }
    }
}
