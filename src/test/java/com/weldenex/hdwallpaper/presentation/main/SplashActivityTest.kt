/*
 * Checks SplashActivity's start-up paths with a FakeAppUpdateManager bound in Koin. With no
 * update, it copies the served ads config into AdConfig and ContentConfig, then opens HomeActivity
 * and finishes. With an update available, it first shows the immediate update flow; once that flow
 * is cancelled, it still opens home even though the config request failed.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.app.Activity
import android.os.Looper
import com.dravivan.myadslibrary.AdConfig
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.config.AppConfig
import com.weldenex.hdwallpaper.config.ContentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SplashActivityTest : AppTestBase() {
    private val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication())

    private fun launch(): SplashActivity {
        // The override has to be loaded before the activity is built, so that the splash resolves
        // the fake and not the real manager.
        loadKoinModules(module(override = true) { single<AppUpdateManager> { fake } })
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun assertHomeOpened(splash: SplashActivity) {
        assertEquals(HomeActivity::class.java.name, waitFor { shadowOf(splash).nextStartedActivity }.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun noUpdateCopiesAdsConfigIntoSettingsThenOpensHome() {
        // Every field starts away from the served config, so each assert below shows that a value
        // was copied in.
        AdConfig.providers = listOf("UNITY")
        AdConfig.retryCount = 4
        AdConfig.defaultAdKey = ""
        ContentConfig.creatorName = ""
        ContentConfig.searchTags = listOf()
        ContentConfig.maxResults = 100
        assertHomeOpened(launch())
        assertEquals(listOf("ADMOB", "STARTAPP", "APPLOVIN", "UNITY"), AdConfig.providers)
        assertEquals(3, AdConfig.retryCount)
        assertEquals("200000000", AdConfig.defaultAdKey)
        assertEquals("demo", ContentConfig.creatorName)
        assertEquals(listOf("sunset sky"), ContentConfig.searchTags)
        assertEquals(12, ContentConfig.maxResults)
    }

    @Test
    fun updateStartsImmediateFlowAndCancelWithConfigErrorStillOpensHome() {
        // Pointing the config URL at a missing path makes the config request fail.
        AppConfig.adsUrl = server.adsUrl() + "/missing"
        fake.setUpdateAvailable(2)
        val splash = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fake.isImmediateFlowVisible)
        // While the update flow is up, home must not be started yet.
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(splash).callOnActivityResult(splash.UPDATE_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertHomeOpened(splash)
    }
}
