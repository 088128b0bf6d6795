/*
 * Robolectric tests of the ad library running inside HomeActivity. They cover waterfall
 * fall-through when AdMob has no fill, banner and init routing by provider name, interstitials
 * limited by a stored click counter, StartApp native item binding, and the consent form shown only
 * while consent is required. The SDK classes expose noFill flags that the tests switch on to force
 * no-fill. Because AdConfig and the SDK objects keep state across tests, reset puts back the
 * provider list, retry count, default key and flags after each test.
 */
package com.dravivan.myadslibrary

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.nativeitem.NativeAdItem
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.internal.persistence.e
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.presentation.main.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AdsTest : AppTestBase() {
    /**
     * Captured when the test instance is made, so reset can restore the provider list a test
     * replaces.
     */
    private val providers = AdConfig.providers
    private var done = 0
    /**
     * Each call of the callback increments done, so the assertions check how many times callers
     * were let through.
     */
    private val cb = object : CompletionCallback { override fun onComplete() { done++ } }

    @After
    fun reset() {
        AdConfig.providers = providers
        AdConfig.retryCount = 4
        AdConfig.defaultAdKey = ""
        MobileAds.noFill = false
        UnityAds.noFill = false
        StartAppAd.noFill = false
    }

    /**
     * setup() runs create, start and resume; idling the main looper then delivers the posted ad
     * callbacks.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun waterfallFallsThroughOnNoFill() {
        AdConfig.providers = listOf("ADMOB", "STARTAPP", "UNITY")
        AdConfig.defaultAdKey = "key"
        // With AdMob set to no fill, the banner must come from the next provider, StartApp.
        MobileAds.noFill = true
        val home = home()
        val adLayout = home.findViewById<LinearLayoutCompat>(R.id.adLayout)
        assertTrue(adLayout.getChildAt(0) is Banner)
        assertEquals(View.VISIBLE, adLayout.visibility)
        // This manager's init loads the AdMob native, because ADMOB comes before STARTAPP. One
        // StartApp native is expected, so the native load fell through as well.
        val manager = e(home)
        assertEquals(1, manager.q().nativeAds!!.size)
        // A forced interstitial still runs the callback exactly once.
        home.showInterstitialAd(cb, forceShow = true)
        assertEquals(1, done)
    }

    @Test
    fun providerOrderAndEndOfList() {
        // The trailing empty name is the last entry, so STARTAPP is followed by an empty provider.
        AdConfig.providers = listOf("ADMOB", "UNITY", "STARTAPP", "")
        AdConfig.defaultAdKey = "key"
        val home = home()
        val manager = e(home)
        val root = LinearLayoutCompat(home)
        // Judging from the asserts, loadAd2 loads the provider after the named one. ADMOB leads to
        // a Unity BannerView, and UNITY then to a StartApp Banner in the same root.
        AdController.loadAd2(AdFormat.BANNER, "ADMOB", root)
        assertTrue(root.getChildAt(0) is BannerView)
        AdController.loadAd2(AdFormat.BANNER, "UNITY", root)
        val banner = root.getChildAt(0)
        assertTrue(banner is Banner)
        AdController.loadAd2(AdFormat.BANNER, "STARTAPP", root)
        AdController.loadAd2(AdFormat.BANNER, "", root)
        // The root still holds only the StartApp banner, so loading after STARTAPP and after the
        // empty name added nothing.
        assertEquals(listOf(banner), (0 until root.childCount).map { root.getChildAt(it) })
        AdController.initNetwork(cb, "STARTAPP")
        AdController.initNetwork(cb, "")
        // Both calls at the end of the list still ran the callback, which brings done to 2.
        assertEquals(2, done)
        AdConfig.providers = listOf("UNITY", "ADMOB", "APPLOVIN")
        manager.h().interstitialAd = null
        // With the interstitial cleared and ADMOB next after UNITY, the callback still runs once,
        // making done 3.
        AdController.initNetwork(cb, "UNITY")
        assertEquals(3, done)
    }

    @Test
    fun interstitialOnEveryRetryCountThCall() {
        AdConfig.providers = listOf("ADMOB")
        // With a retry count of 3 and the counter at 0, interstitials are expected on calls 1, 4
        // and 7, when the counter before the call is 0, 3 and 6.
        AdConfig.retryCount = 3
        val home = home()
        val manager = e(home)
        manager.l().saveInt("page_clicked_counted", 0)
        // An ad counts as shown when the interstitial instance changes after the call.
        val shown = { force: Boolean ->
            val ad = manager.h().interstitialAd
            home.showInterstitialAd(cb, force)
            ad !== manager.h().interstitialAd
        }
        assertEquals(listOf(true, false, false, true, false, false, true), (1..7).map { shown(false) })
        // Forcing shows an ad on call 8 even though the counter there is 7.
        assertTrue(shown(true))
        assertEquals(8, done)
        // Every call increments the counter, the forced one included, so it ends at 8.
        assertEquals(8, manager.l().getInt("page_clicked_counted"))
        // With no ad manager yet, one is made and the caller still goes on.
        AdController::class.java.getDeclaredField("mAdManager").apply { isAccessible = true }.set(null, null)
        // This call runs after mAdManager has been cleared through reflection.
        home.showInterstitialAd(cb)
        assertEquals(9, done)
        assertTrue(AdController.adManager != null)
    }

    @Test
    fun startAppNativeAdShowsItsTitle() {
        val home = home()
        // A StartApp native ad with only its title overridden.
        val ad = object : NativeAdDetails() { override fun getTitle() = "Ad title" }
        val item = NativeAdItem(ad)
        val view = LayoutInflater.from(home).inflate(item.layout, null)
        // Binding at position 0 must make the title container visible and fill in the title.
        item.bind(item.createViewHolder(view), 0)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.titleContainer).visibility)
        assertEquals("Ad title", view.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun consentFormOnlyWhileRequired() {
        val home = home()
        val before = ShadowDialog.getShownDialogs().size
        e(home)
        idle()
        // The first manager shows exactly one consent dialog.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The stored consent status is written with commit so it is on disk before the next
        // manager starts.
        home.getSharedPreferences("ump_consent", 0).edit().putInt("consent_status", 3).commit()
        e(home)
        idle()
        // With that status stored, a second manager adds no dialog.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }
}
