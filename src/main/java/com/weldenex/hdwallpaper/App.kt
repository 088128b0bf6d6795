/*
 * Sets up the application at process start. It initializes AdMob, disables the StartApp splash,
 * plants Timber debug trees and initializes AppLovin with a test advertising id. It then starts
 * Koin and builds an AppOpenAdManager that excludes HomeActivity and PreviewParallaxActivity.
 * Timber is planted before Koin starts and before the manager's result is logged, so those log
 * calls have a tree to write to.
 */
package com.weldenex.hdwallpaper

import android.app.Application
import com.dravivan.myadslibrary.AdapterStatusLogger
import com.dravivan.myadslibrary.SdkCallbacks
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.lazygeniouz.aoa.AppOpenAdManager
import com.startapp.sdk.adsbase.StartAppAd
import com.weldenex.hdwallpaper.di.KoinModules
import com.weldenex.hdwallpaper.presentation.main.HomeActivity
import com.weldenex.hdwallpaper.presentation.main.PreviewParallaxActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        //admob
        MobileAds.initialize(this, AdapterStatusLogger.instance)

        //startapp
        StartAppAd.disableSplash()

        //TimberLogger
        Timber.plant(Timber.DebugTree())

        //applovin initialize
        AppLovinSdk.initializeSdk(this, SdkCallbacks.protoEncoder)

        // register the test device
        AppLovinSdk.getInstance(this).settings.setTestDeviceAdvertisingIds(
            arrayListOf(
                "GAID"
            )
        )
        Timber.plant(Timber.DebugTree())

        // The modules in KoinModules receive this Application as their Android context.
        startKoin {
            androidContext(this@App)
            modules(KoinModules.modules)
        }

        //open app ad
        val manager = AppOpenAdManager(
            this,
            com.lazygeniouz.aoa.configs.a(
                com.lazygeniouz.aoa.idelay.b.c,
                "",
                excludedActivities = arrayListOf(HomeActivity::class.java, PreviewParallaxActivity::class.java)
            ),
            null
        )
        // The result of the manager's f() is logged first. Only when it is true does the code call
        // h() and then set the f property.
        Timber.d("${manager.f()}")
        if (manager.f()) {
            manager.h()
            manager.f = true
        }
    }
}
