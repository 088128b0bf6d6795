/*
 * Walks HomeActivity's main controls in one run: the banner in the ad layout, the drawer and its
 * disclaimer, then the settings, share and home buttons, and finally back and the exit dialog.
 * resetSettings runs first so that every tap shows an interstitial, which the home button check
 * relies on. Each click drains the main looper before the next assert.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.dravivan.myadslibrary.AdController
import com.google.android.gms.ads.AdView
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.presentation.main.fragment.NavigationFragment
import com.weldenex.hdwallpaper.presentation.resetSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import com.google.firebase.crashlytics.internal.persistence.e
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

class HomeActivityTest : AppTestBase() {

    @Test
    fun bannerDrawerMenuAndExitDialog() {
        resetSettings()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        e(home)
        assertTrue(home.findViewById<LinearLayoutCompat>(R.id.adLayout).getChildAt(0) is AdView)
        val click = { id: Int -> home.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)

        click(R.id.btnMenu)
        // The drawer opens by animation; moving the clock on by a second and calling computeScroll
        // lets it settle fully open.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        click(R.id.btnDisclaimer)
        val disclaimer = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(disclaimer.isShowing)
        // The disclaimer dialog's custom view is a TextView holding the disclaimer string.
        assertEquals(home.getString(R.string.disclaimer), (disclaimer.getCustomView() as TextView).text.toString())
        click(R.id.btnSettings)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is NavigationFragment)
        click(R.id.btnShare)
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared text is taken from the chooser's inner intent and must end with the app's
        // store id query.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("?id=com.weldenex.hdwallpaper"))
        // The loaded interstitial is captured before Home is tapped; a different object afterwards
        // shows that the tap went through the ad and replaced it.
        val interstitial = AdController.mAdManager.h().interstitialAd!!
        click(R.id.btnHome)
        assertNotSame(interstitial, AdController.mAdManager.h().interstitialAd)
        // Home also clears the back stack left by opening settings.
        assertEquals(0, home.supportFragmentManager.backStackEntryCount)

        home.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        // Yes must close the dialog and finish the activity.
        exit.findViewById<View>(R.id.btnYes).performClick()
        assertFalse(exit.isShowing)
        assertTrue(home.isFinishing)
    }
}
