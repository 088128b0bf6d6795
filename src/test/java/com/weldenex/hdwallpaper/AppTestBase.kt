package com.weldenex.hdwallpaper

import android.os.Looper
import com.weldenex.hdwallpaper.config.AppConfig
import com.weldenex.hdwallpaper.stubserver.PinsServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Base of the app's tests: Robolectric starts App from the manifest before each test (App starts Koin, so Koin is
 * stopped after it), and the two URL settings point at the stand-in server for the pins API and the ads config.
 * Objects such as AdConfig, ContentConfig and AdController keep their state from test to test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: PinsServer

    @Before
    fun startServer() {
        // Each test gets a new server, and a test may stop and replace it.
        server = PinsServer.start(File("stubs/pins"))
        AppConfig.baseUrl = server.baseUrl()
        AppConfig.adsUrl = server.adsUrl()
    }

    @After
    fun stopAll() {
        server.stop()
        // App starts Koin again for the next test, and starting it while it still runs throws.
        stopKoin()
    }

    /** Runs the main looper while background threads work, until [check] gives a value (10 s at most). */
    fun <T> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Posted main-thread callbacks run only while the looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            // The short sleep lets background threads progress between checks.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
