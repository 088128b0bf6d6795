/*
 * Covers PreviewParallaxActivity. Setting a photo downloads it from the test server, copies it to
 * custom_wallpaper in the files dir and starts uCrop on that copy. After a crop result, it opens
 * the system live wallpaper chooser for LiveWallpaperService. The parallax image view leaves the
 * sensor on destroy, and CopyWallpaperTask refuses URIs it cannot read as a file path. waitFor
 * polls until an asynchronous load or start gives a non-null value.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.parallax.LiveWallpaperService
import com.weldenex.hdwallpaper.presentation.resetSettings
import com.weldenex.hdwallpaper.utils.ParallaxImageView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.io.File

class PreviewParallaxActivityTest : AppTestBase() {

    @Test
    fun setDownloadsCopiesCropsThenOpensLiveWallpaperPreview() {
        resetSettings()
        // The image URL reuses the test server's base by swapping ads.json for a board image path.
        val url = server.adsUrl().replace("ads.json", "images/1200x/demo/sunset-sky1/photo1.png")
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewParallaxActivity::class.java)
        val preview = Robolectric.buildActivity(PreviewParallaxActivity::class.java, intent.putExtra("photo", Photo(path = url)))
            .setup().get()
        waitFor { preview.findViewById<ImageView>(R.id.parallaxImage).drawable }

        preview.findViewById<View>(R.id.btnSet).performClick()
        val crop = waitFor { shadowOf(preview).nextStartedActivityForResult }
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.component!!.className)
        val copy = File(preview.filesDir, "custom_wallpaper")
        assertEquals(Uri.fromFile(copy), crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        // The copy must match the served image byte for byte.
        assertArrayEquals(File("stubs/pins/boards/demo/sunset-sky1/photo1.png").readBytes(), copy.readBytes())
        // Index 2 in the options list checked below is ORIGINAL, so the crop screen opens at the
        // image's own ratio.
        assertEquals(2, crop.intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, -1))
        assertEquals(listOf("1:1", "1:2", "ORIGINAL", "3:4", "9:16"), crop.intent
            .getParcelableArrayListExtra<AspectRatio>(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS)!!.map { it.aspectRatioTitle })

        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Three known bytes are written as the crop output and returned with RESULT_OK; the last
        // assert shows they have replaced the downloaded copy by the time the chooser is started.
        File(cropped.path!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(preview).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        val live = waitFor { shadowOf(preview).nextStartedActivity }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.action)
        assertEquals(ComponentName(preview, LiveWallpaperService::class.java),
            live.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertArrayEquals(byteArrayOf(1, 2, 3), copy.readBytes())
    }

    @Test
    fun parallaxViewStopsListeningToTheSensorWhenTheScreenCloses() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewParallaxActivity::class.java)
        // An empty photo path is enough here, since only the view's sensor registration is
        // checked.
        val controller = Robolectric.buildActivity(PreviewParallaxActivity::class.java, intent.putExtra("photo", Photo(path = ""))).setup()
        val view = controller.get().findViewById<ParallaxImageView>(R.id.parallaxImage)
        assertTrue(shadowOf(sensors).hasListener(view))
        controller.destroy()
        assertFalse(shadowOf(sensors).hasListener(view))
    }

    @Test
    fun copyRejectsOtherSchemesAndMissingPath() {
        // The activity is only constructed, not set up, and is passed to the task as is.
        val activity = Robolectric.buildActivity(PreviewParallaxActivity::class.java).get()
        for (uri in listOf("content://media/1", "file:x"))
            assertThrows(IllegalArgumentException::class.java) { CopyWallpaperTask(Uri.parse(uri), activity).call() }
    }
}
