/*
 * Base activity that sets its content from layoutId, creates a progress dialog and loads a banner
 * into the adLayout view for the first name in AdConfig.providers. showInterstitialAd reads and
 * saves a counter under "page_clicked_counted" through the ad manager's l(), and shows an
 * interstitial only when that count is a multiple of AdConfig.retryCount, unless forced. Both
 * paths share the global AdController.adManager and assign it from e(this) when it is null.
 */
package com.weldenex.hdwallpaper.presentation.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.AdConfig
import com.dravivan.myadslibrary.AdController
import com.dravivan.myadslibrary.AdmobLoadLambda
import com.dravivan.myadslibrary.CompletionCallback
import com.dravivan.myadslibrary.StartAppLoadLambda
import com.google.firebase.crashlytics.internal.persistence.e
import com.weldenex.hdwallpaper.R

abstract class BaseActivityHelper : AppCompatActivity() {

    fun showInterstitialAd(
        callback: CompletionCallback,
        forceShow: Boolean = false
    ) {
        // The callback is kept in AdController.closeCallback before any branch runs, replacing any
        // earlier one.
        AdController.closeCallback = callback
        AdController.adManager?.also {
            // With retryCount 3, counts 0, 3 and 6 show an ad while 1, 2, 4 and 5 do not;
            // retryCount must be nonzero because the modulo divides by it.
            val canShowInterstitial =
                forceShow || it.l()
                    .getInt("page_clicked_counted") % AdConfig.retryCount == 0
            if (canShowInterstitial) {
                // The counter is raised on both branches, so every call that finds a manager
                // advances it by one.
                it.l().saveInt(
                    "page_clicked_counted",
                    it.l().getInt("page_clicked_counted") + 1
                )
                // Only the first provider is used; an unknown name shows nothing and does not
                // complete the callback in this method.
                when (AdConfig.providers[0]) {
                    "ADMOB" -> {
                        it.h().showInterstitial(AdmobLoadLambda(callback))
                    }
                    "APPLOVIN" -> {
                        val appLovinManager = it.i()
                        val dialog = appLovinManager.dialog
                        // The loaded ad is shown only when both the dialog and the ad exist;
                        // otherwise the APPLOVIN network is initialised again with the callback.
                        if (dialog != null) {
                            val loadedAd = appLovinManager.loadedAd
                            if (loadedAd != null) {
                                dialog.showAndRender(loadedAd)
                            } else {
                                AdController.initNetwork(callback, "APPLOVIN")
                            }
                        } else {
                            AdController.initNetwork(callback, "APPLOVIN")
                        }
                    }
                    "UNITY" -> {
                        it.r().show()
                    }
                    "STARTAPP" -> {
                        it.q().showInterstitial(StartAppLoadLambda(callback))
                    }
                    else -> {}
                }
            } else {
                // Skipped calls complete the callback at once, before the counter is saved.
                callback.onComplete()
                it.l().saveInt(
                    "page_clicked_counted",
                    it.l().getInt("page_clicked_counted") + 1
                )
            }
        } ?: kotlin.run {
            // With no ad manager, one is created, but this call shows nothing and does not call
            // an ad network; the callback completes at once so the caller goes on.
            AdController.adManager = e(this)
            callback.onComplete()
        }
    }

    /**
     * Each subclass supplies the layout resource that onCreate sets as its content.
     */
    @get:LayoutRes
    abstract val layoutId: Int
    /**
     * Assigned in onCreate, so reading it before then throws.
     */
    lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        progressDialog = ProgressDialog(this)
        // Banner loading runs only when the layout has a view with id adLayout; activities without
        // one skip it.
        findViewById<LinearLayoutCompat>(R.id.adLayout)?.let { adLayout ->
            // Create the ad manager first so the banner can load right away
            if (AdController.adManager == null) {
                AdController.adManager = e(this)
            }
            AdController.adManager?.let {
                // The banner loader is chosen by the first provider name; any other name loads
                // nothing.
                when (AdConfig.providers[0]) {
                    "ADMOB" -> AdController.loadAdmobBanner(adLayout)
                    "APPLOVIN" -> AdController.loadAppLovinBanner(adLayout)
                    "UNITY" -> AdController.loadUnityBanner(adLayout)
                    "STARTAPP" -> AdController.loadStartAppBanner(adLayout)
                    else -> {}
                }
            } ?: kotlin.run {
                // Reached only if the manager is still null after the assignment above.
                AdController.adManager = e(this)
            }
        }
    }

}
