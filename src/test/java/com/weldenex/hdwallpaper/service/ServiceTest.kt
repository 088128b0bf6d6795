/*
 * Tests the push message service and the update service. push delivers a data message to
 * MyFirebaseMessagingService and returns the one notification it posts, failing if there is not
 * exactly one; the helpers read its text and the intent behind its tap. The update test stores
 * board 1, then runs UpdateDataService and waits for it to store the next board.
 */
package com.weldenex.hdwallpaper.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.data.db.dao.PhotoDao
import com.weldenex.hdwallpaper.data.io
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import com.weldenex.hdwallpaper.presentation.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ServiceTest : AppTestBase(), KoinComponent {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun push(vararg data: Pair<String, String>): Notification {
        Robolectric.setupService(MyFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@gcm").setData(mapOf(*data)).build())
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    /**
     * getCharSequence gives null for a missing key, and Kotlin's toString on null gives the string
     * "null", which the missing-keys test expects.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()
    private val Notification.tap get() = shadowOf(contentIntent).savedIntent

    @Test
    fun pushShowsNotificationOpeningLinkAndStartsUpdate() {
        // moreapp sets where the tap leads, and update "yes" starts UpdateDataService.
        val n = push("title" to "New", "body" to "Photos", "moreapp" to "market://details?id=x", "update" to "yes")
        assertEquals("New", n.text(Notification.EXTRA_TITLE))
        assertEquals("Photos", n.text(Notification.EXTRA_TEXT))
        assertEquals(Intent.ACTION_VIEW, n.tap.action)
        assertEquals("market://details?id=x", n.tap.dataString)
        assertEquals(UpdateDataService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun pushWithMissingKeysShowsNullTextOpensSplashNoUpdate() {
        val n = push("title" to "New")
        assertEquals("null", n.text(Notification.EXTRA_TEXT))
        assertEquals(SplashActivity::class.java.name, n.tap.component!!.className)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun updateServiceStoresNextBoardAfterShortPage() {
        ContentConfig.creatorName = "demo"
        ContentConfig.searchTags = listOf("sunset sky")
        ContentConfig.pageSize = 50
        // Board 1 is fetched into the store first; the service must then add board 2.
        io { get<PhotoRepository>().getPhoto("demo", "sunset sky1").blockingFirst() }
        val service = Robolectric.buildService(UpdateDataService::class.java).create()
        assertEquals(app.getString(R.string.update_photo),
            shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        service.startCommand(0, 1)
        val dao = get<PhotoDao>()
        waitFor { io { dao.countByAlbum("sunset-sky").blockingGet() }.takeIf { it >= 12 } }
        // Each path's parent folder names its board; for example, …/sunset-sky1/photo1.png gives
        // sunset-sky1. There must be 12 rows over exactly two boards.
        val paths = io { dao.observeByAlbum("sunset-sky").blockingFirst() }.map { it.path.substringBeforeLast('/') }
        assertEquals(listOf("sunset-sky1", "sunset-sky2"), paths.map { it.substringAfterLast('/') }.distinct().sorted())
        assertEquals(12, paths.size)
    }
}
