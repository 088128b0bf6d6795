package com.weldenex.hdwallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.presentation.main.item.PhotoItem
import com.xwray.groupie.GroupAdapter
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire runs it only by name). Starts the app as Android does: the
 * Application from the manifest, then the launcher activity, with the stand-in server started and the two URL
 * settings pointed at it; waits through Splash and Home until the grid holds the config's maxResults photos from the
 * boards, taps the first photo, and writes a PNG of each screen under target/screens, printing it with the screen's visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // This is the manifest's launcher activity, the one Android would open.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launchActivity(launch)
        show("Splash", splash)
        // Robolectric only records the started intent, so Home is built from it by hand.
        val home = launchActivity(waitFor { shadowOf(splash).nextStartedActivity })
        val grid = home.findViewById<RecyclerView>(R.id.rvPhoto)
        val adapter = grid.adapter as GroupAdapter<*>
        val photos = { (0 until adapter.itemCount).count { adapter.getItem(it) is PhotoItem } }
        // Only photos are counted; ad items in the grid are left out.
        waitFor { if (photos() >= ContentConfig.maxResults) true else null }
        // The grid is laid out at 480×800 so it binds the view holders the click below needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 480, 800)
        settle()
        show("Home (grid: ${photos()} photos)", home)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = launchActivity(waitFor { shadowOf(home).nextStartedActivity })
        settle()
        show("Preview", preview)
    }

    private fun launchActivity(intent: Intent): Activity {
        // Building from the intent keeps its extras on the new activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Lets images and ads that are on their way arrive. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file is named by class, so a rerun overwrites it.
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Hidden branches are skipped, so only texts on screen are listed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        println("SCREEN $name -> ${file.absolutePath}\n  texts: $texts")
    }
}
