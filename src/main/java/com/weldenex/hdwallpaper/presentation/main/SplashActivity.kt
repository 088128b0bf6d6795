/*
 * Splash screen that runs the update check before loading the ads config. The view model's ads
 * LiveData is observed first, with a SplashStateObserver. The update-info request then goes to
 * AppUpdateResultHandler on success, and to another SplashStateObserver on failure. The config
 * load itself is one call to loadAdsJson with AppConfig.adsUrl, reached again from handleFailure
 * and from an update flow that did not finish with OK.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.config.AppConfig
import com.weldenex.hdwallpaper.presentation.viewmodel.AdsJsonViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checks for an app update, then loads the ads config and opens Home (SplashStateObserver).
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Request code for the update flow; onActivityResult matches results against it.
     */
    val UPDATE_REQUEST_CODE = 1001

    private val adsJsonViewModel: AdsJsonViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        adsJsonViewModel.adsLiveData.observe(this, SplashStateObserver(this, 0))
        val appUpdateManager = get<AppUpdateManager>()
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(AppUpdateResultHandler(appUpdateManager, this))
            .addOnFailureListener(SplashStateObserver(this, 0))
    }

    /**
     * Tests point AppConfig.adsUrl at the pins server, so this fetches from there under test.
     */
    fun checkAdsConfig() = adsJsonViewModel.loadAdsJson(AppConfig.adsUrl)

    /**
     * Failure handling is the same load again from the same URL, with no retry limit kept here.
     */
    fun handleFailure() = checkAdsConfig()

    fun finishLoading() {
        findViewById<View>(R.id.progressBar).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished immediate update restarts the app; a cancelled or failed one goes on.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) checkAdsConfig()
    }
}
