/*
 * Drives the parallax feature along two paths: the settings screen reached from HomeActivity,
 * where key presses on the seek bars are saved through PrefsManager and rotation-vector events
 * turn the Cube view, and the LiveWallpaperService engine, which draws the saved custom_wallpaper
 * file shifted by rotation and range. Robolectric's shadow SensorManager delivers the sensor
 * events. The main looper is drained after each UI step so that posted work runs before the
 * asserts.
 */
package com.weldenex.hdwallpaper.parallax

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.data.pref.PrefsManager
import com.weldenex.hdwallpaper.presentation.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File

class ParallaxTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun settingsSaveSeekBarsTurnCubeAndGoBack() {
        val prefs = PrefsManager(app)
        // Range starts at 20, so one right-arrow press on its seek bar must give 21.
        prefs.save("parallax_range", 20)
        val sensors = app.getSystemService(SensorManager::class.java)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        // The sensor is registered before the activity is built, so it exists when the screen is
        // set up.
        shadowOf(sensors).addSensor(sensor)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.handleMenuAction()
        shadowOf(Looper.getMainLooper()).idle()
        val right = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        home.findViewById<SeekBar>(R.id.seekBarRange).onKeyDown(right.keyCode, right)
        home.findViewById<SeekBar>(R.id.seekBarDelay).onKeyDown(right.keyCode, right)
        assertEquals(21, prefs.getInt("parallax_range"))
        assertEquals(1, prefs.getInt("parallax_speed"))

        // First event sets the reference, the second turns 0.2 rad about x.
        for (v in listOf(floatArrayOf(0f, 0f, 0f, 1f), floatArrayOf(0.0998f, 0f, 0f, 0.995f)))
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(v).build())
        val cube = home.findViewById<Cube>(R.id.cube)
        // A quaternion with w 0.995 and x 0.0998 is a turn of 2·asin(0.0998) ≈ 0.2 rad, and 0.2 ×
        // 180/π ≈ 11.46 degrees, expected as a negative angle on x and none on y.
        assertEquals(-11.46f, cube.xRotationAngle, 0.1f)
        assertEquals(0f, cube.yRotationAngle, 0.1f)

        home.findViewById<View>(R.id.btnBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back must remove the settings view, so the cube id no longer resolves.
        assertNull(home.findViewById(R.id.cube))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun liveWallpaperDrawsFileShiftedByRotationAndRange() {
        val src = Bitmap.createBitmap(256, 8, Bitmap.Config.ARGB_8888)
        // Each column's red equals its x index, 0 to 255, so a drawn pixel's red names the source
        // column it came from.
        for (x in 0 until 256) for (y in 0 until 8) src.setPixel(x, y, Color.rgb(x, 0, 0))
        File(app.filesDir, "custom_wallpaper").outputStream().use { src.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine() as LiveWallpaperService.ParallaxEngine
        engine.onVisibilityChanged(true)
        // Red of the canvas centre tells which column of the file is shown there.
        fun centre(range: Int, yAngle: Float): Int {
            PrefsManager(app).save("parallax_range", range)
            engine.onRotation(0f, yAngle, 0f)
            val out = Bitmap.createBitmap(256, 8, Bitmap.Config.ARGB_8888)
            engine.draw(Canvas(out))
            return Color.red(out.getPixel(128, 4))
        }
        // Unrotated, the centre must show column 128 within 3. A 0.5 turn must shift it by more
        // than 5 columns at range 40, and by more than 5 further at range 100, so a range saved
        // after the engine exists still takes effect.
        val still = centre(100, 0f)
        val small = centre(40, 0.5f)
        val large = centre(100, 0.5f)
        assertEquals(128f, still.toFloat(), 3f)
        assertTrue("$still $small $large", small > still + 5 && large > small + 5)
    }
}
