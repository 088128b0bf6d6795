/*
 * Runs a waterfall over four ad networks whose order comes from AdConfig.providers. loadFirstAd
 * loads an interstitial from the first entry. When a load fails, the per-network listener or
 * callback passes its own network name to loadAd2, which loads the same format from the entry
 * after that name. initNetwork walks the list the same way to show an interstitial. Every loader
 * reaches its SDK through mAdManager, so mAdManager must be assigned before any of them runs. An
 * empty entry or the end of the list ends the chain.
 */
package com.dravivan.myadslibrary

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.dravivan.myadslibrary.adsmanager.AppLovinBannerLoadListener
import com.dravivan.myadslibrary.adsmanager.AppLovinInterstitialDisplayListener
import com.dravivan.myadslibrary.adsmanager.AppLovinInterstitialPreloadListener
import com.dravivan.myadslibrary.adsmanager.BannerAdListener
import com.dravivan.myadslibrary.adsmanager.InterstitialLoadCallback
import com.dravivan.myadslibrary.adsmanager.NativeAdLoadListener
import com.dravivan.myadslibrary.adsmanager.NativeAdLoadListener2
import com.dravivan.myadslibrary.adsmanager.StartAppBannerAdListener
import com.dravivan.myadslibrary.adsmanager.StartAppInterstitialAdListener
import com.dravivan.myadslibrary.adsmanager.StartAppInterstitialManager
import com.dravivan.myadslibrary.adsmanager.StartAppNativeAdListener
import com.dravivan.myadslibrary.adsmanager.StartAppNativeBackupListener
import com.dravivan.myadslibrary.adsmanager.UnityBannerAdListener
import com.dravivan.myadslibrary.adsmanager.UnityInterstitialFallbackListener
import com.dravivan.myadslibrary.adsmanager.UnityInterstitialLoadListener
import com.dravivan.myadslibrary.adsmanager.UnityInterstitialShowListener
import com.dravivan.myadslibrary.adsmanager.UnityAdsShower
import com.dravivan.myadslibrary.adsmanager.show
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

object AdController {

    /**
     * Run by the onSuccess of each interstitial listener. While it is null, a successful
     * interstitial notifies no one.
     */
    var closeCallback: CompletionCallback? = null

    /**
     * Every load and show method reads this field. Calling any of them before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAdManager: com.google.firebase.crashlytics.internal.persistence.e

    /**
     * Nullable view of mAdManager. Reading it returns null while mAdManager is still
     * uninitialized, instead of throwing.
     */
    var adManager: com.google.firebase.crashlytics.internal.persistence.e?
        get() = if (::mAdManager.isInitialized) mAdManager else null
        set(value) {
            // Assigning null throws NullPointerException, so this property can be set but never
            // cleared.
            mAdManager = value!!
        }

    // Shows an interstitial from the provider that follows [name] in the configured order.
    fun initNetwork(callback: CompletionCallback, name: String) {
        // The return statements inside this lambda leave initNetwork itself, because
        // forEachIndexed is inline. The onComplete branches do not return, so if name appears
        // twice in providers, the later entry is matched again. If name is absent, nothing runs
        // and callback is never called.
        AdConfig.providers.forEachIndexed { index, s ->
            if (s == name) {
                // Example: with providers [ADMOB, STARTAPP, empty] and name ADMOB, k is 1 and a
                // StartApp interstitial is shown. With name STARTAPP, k is 2, which hits the empty
                // entry, so callback.onComplete runs.
                val k = (index + 1)
                if (k < AdConfig.providers.size) {
                    if (AdConfig.providers[k].isNotEmpty()) {
                        when (AdConfig.providers[k]) {
                            "ADMOB" -> {
                                mAdManager.h().showInterstitial(AdmobInitAction(callback))
                                return
                            }

                            "STARTAPP" -> {
                                mAdManager.q().showInterstitial(StartAppInitAction(callback))
                                return
                            }

                            "UNITY" -> {
                                mAdManager.r().show()
                                return
                            }

                            "APPLOVIN" -> {
                                // If nothing is preloaded or dialog is null, the expression yields
                                // null and the elvis recurses from APPLOVIN, which tries the
                                // provider after it. If showAndRender runs, its Unit result stops
                                // that fallback.
                                with(mAdManager.i()) { loadedAd?.let { dialog?.showAndRender(it) } } ?: initNetwork(callback, "APPLOVIN")
                                return
                            }

                            else -> return
                        }
                    } else {
                        // A blank next entry ends the chain and completes the caller. Reaching the
                        // end of the list does the same below.
                        callback.onComplete()
                    }
                } else {
                    callback.onComplete()
                }
            }
        }
    }

    /**
     * Precondition: providers must hold at least one entry, or indexing [0] throws. Each network
     * is skipped when its AdConfig id or placement is empty, except AppLovin, which loads
     * unconditionally. An unrecognised first name loads nothing.
     */
    fun loadFirstAd() {
        when (AdConfig.providers[0]) {
            "ADMOB" -> {
                if (AdConfig.admobInterstitialUnitId.isNotEmpty()) {
                    loadAdmobInterstitial()
                }
            }

            "STARTAPP" -> {
                if (AdConfig.defaultAdKey.isNotEmpty()) {
                    loadStartAppInterstitial()
                }
            }

            "UNITY" -> {
                if (AdConfig.interstitialPlacement.isNotEmpty()) {
                    loadUnityInterstitial()
                }
            }

            "APPLOVIN" -> {
                loadAppLovinInterstitial()
            }
        }
    }

    // Loads the given format from the provider that follows [name] in the configured order.
    fun loadAd2(format: AdFormat, name: String, root: LinearLayoutCompat? = null, context: Context? = null) {
        // Uses the same lookup and non-local returns as initNetwork. Unlike initNetwork, a missing
        // name, a blank next entry or running off the end does nothing and calls nothing back.
        // root must be non-null for BANNER, because every banner branch unwraps it with !!.
        AdConfig.providers.forEachIndexed { index, s ->
            if (s == name) {
                val k = (index + 1)
                if (k < AdConfig.providers.size && AdConfig.providers[k].isNotEmpty()) {
                    when (AdConfig.providers[k]) {
                        "ADMOB" -> {
                            when (format) {
                                AdFormat.BANNER -> {
                                    loadAdmobBanner(root!!)
                                }

                                AdFormat.INTER -> {
                                    loadAdmobInterstitial()
                                }

                                AdFormat.NATIVE -> {
                                    loadAdmobNative()
                                }

                                // AdMob rewarded requests load nothing and stop the chain here.
                                AdFormat.REWARDED -> {

                                }
                            }
                            return
                        }

                        "STARTAPP" -> {
                            when (format) {
                                AdFormat.BANNER -> {
                                    loadStartAppBanner(root!!)
                                }

                                AdFormat.INTER -> {
                                    loadStartAppInterstitial()
                                }

                                AdFormat.NATIVE -> {
                                    loadStartAppNative()
                                }

                                AdFormat.REWARDED -> {
                                    // StartApp rewarded is passed on by recursing with STARTAPP as
                                    // the name, which loads the same format from the entry after
                                    // it.
                                    loadAd2(AdFormat.REWARDED, "STARTAPP")
                                }
                            }
                            return
                        }

                        "UNITY" -> {
                            when (format) {
                                AdFormat.BANNER -> {
                                    loadUnityBanner(root!!)
                                }

                                AdFormat.INTER -> {
                                    loadUnityInterstitial()
                                }

                                AdFormat.NATIVE -> {
                                    // Unity native is passed on to the provider after UNITY in the
                                    // same way.
                                    loadAd2(AdFormat.NATIVE, "UNITY")
                                }

                                AdFormat.REWARDED -> {
                                    mAdManager.r()
                                    // The rewarded placement is loaded through UnityAds directly.
                                    // RewardedUnityCallback passes the request on to the provider
                                    // after UNITY whenever the listener hands it a message.
                                    UnityAds.load(
                                        AdConfig.rewardedPlacement,
                                        UnityInterstitialFallbackListener(RewardedUnityCallback())
                                    )
                                }
                            }
                            return
                        }


                        "APPLOVIN" -> {
                            when (format) {
                                AdFormat.BANNER -> {
                                    loadAppLovinBanner(root!!)
                                }

                                AdFormat.INTER -> {
                                    loadAppLovinInterstitial()
                                }

                                // AppLovin native here, and AppLovin rewarded below, are both
                                // passed on to the provider after APPLOVIN.
                                AdFormat.NATIVE -> {
                                    loadAd2(AdFormat.NATIVE, "APPLOVIN")
                                }

                                AdFormat.REWARDED -> {
                                    loadAd2(AdFormat.REWARDED, "APPLOVIN")
                                }
                            }
                            return
                        }

                        else -> return
                    }
                }
            }
        }
    }

    fun loadAdmobInterstitial() {
        val manager = mAdManager.h()
        val callback = InterstitialAdmobListener()
        // Five category keywords from AdConfig are attached for targeting. The AdMob banner
        // request builds the same list.
        val request = AdRequest.Builder()
            .addKeyword(AdConfig.categoryCar)
            .addKeyword(AdConfig.categoryFashion)
            .addKeyword(AdConfig.categoryInsurance)
            .addKeyword(AdConfig.categorySport)
            .addKeyword(AdConfig.categoryHealth)
            .build()
        // The load result goes to InterstitialLoadCallback along with manager and this same
        // request. The InterstitialAdmobListener wrapped inside it falls back through loadAd2 on
        // failure.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            manager.activity,
            AdConfig.admobInterstitialUnitId,
            request,
            InterstitialLoadCallback(manager, callback, request)
        )
    }

    fun loadAdmobNative() {
        val manager = mAdManager.h()
        val callback = NativeAdmobCallback()
        // NativeAdLoadListener receives each native ad. NativeAdLoadListener2 carries
        // NativeAdmobCallback, which moves on to the provider after ADMOB. loadAds asks for up to
        // three native ads in a single request.
        AdLoader.Builder(
            manager.activity,
            AdConfig.admobRewardedUnitId
        )
            .forNativeAd(NativeAdLoadListener(manager, 1))
            .withAdListener(NativeAdLoadListener2(callback))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAds(AdRequest.Builder().build(), 3)
    }


    fun loadStartAppInterstitial() {
        val manager = mAdManager.q()
        val callback = InterstitialStartAppListener()
        // A fresh StartAppAd replaces any previous one on manager before the load is issued.
        manager.interstitialAd = StartAppAd(manager.context)
        (manager.interstitialAd as StartAppAd).loadAd(StartAppInterstitialAdListener(callback))
        // The same callback passed to the load listener is also kept on manager.
        manager.listener = callback
    }

    fun loadStartAppNative() {
        val manager: StartAppInterstitialManager = mAdManager.q()
        val callback = NativeErrorHandler
        // Two native loads start back to back with different image settings, each on its own
        // StartAppNativeAd. The first reports to StartAppNativeAdListener and the second to
        // StartAppNativeBackupListener. Both share NativeErrorHandler, which moves on to the
        // provider after STARTAPP.
        var nativeAdPreferences =
            NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(false)
                .setPrimaryImageSize(3)

        var startAppNativeAd = StartAppNativeAd(manager.context)
        startAppNativeAd.loadAd(
            nativeAdPreferences,
            StartAppNativeAdListener(manager, startAppNativeAd, callback)
        )

        // Reassigning these variables does not affect the first request, whose loadAd call has
        // already been made with the earlier objects.
        nativeAdPreferences = NativeAdPreferences()
            .setAdsNumber(1)
            .setAutoBitmapDownload(false)
            .setPrimaryImageSize(4)
            .setSecondaryImageSize(1)

        startAppNativeAd = StartAppNativeAd(manager.context)
        startAppNativeAd.loadAd(
            nativeAdPreferences,
            StartAppNativeBackupListener(manager, startAppNativeAd, callback)
        )

    }

    fun loadUnityInterstitial() {
        val manager: UnityAdsShower = mAdManager.r()
        val callback = InterstitialUnityListener()
        // The same InterstitialUnityListener backs both the load listener and the show listener
        // stored on manager, so both wrap one callback.
        UnityAds.load(
            AdConfig.interstitialPlacement,
            UnityInterstitialLoadListener(callback)
        )
        manager.showListener = UnityInterstitialShowListener(callback)
    }

    fun loadAppLovinInterstitial() {
        val manager = mAdManager.i()
        val callback = InterstitialAppLovinListener()
        // Preloads an interstitial through the AppLovin SDK instance for manager.activity. A
        // dialog is then created and wired to the same callback. initNetwork later reads
        // manager.loadedAd and manager.dialog to show the ad.
        AppLovinSdk.getInstance(manager.activity).adService.loadNextAd(
            AppLovinAdSize.INTERSTITIAL,
            AppLovinInterstitialPreloadListener(manager, callback)
        )
        manager.dialog = AppLovinInterstitialAd.create(
            AppLovinSdk.getInstance(
                manager.activity
            ), manager.activity
        )
        manager.dialog?.setAdDisplayListener(
            AppLovinInterstitialDisplayListener(
                callback,
                manager
            )
        )
    }

    fun loadAdmobBanner(root: LinearLayoutCompat) {
        if (AdConfig.admobBannerUnitId.isNotEmpty()) {
            val manager = mAdManager.h()
            val callback = BannerAdmobCallback(root)
            val adView = AdView(root.context)
            val windowManager: WindowManager = manager.activity.windowManager
            val display = windowManager.getDefaultDisplay()
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // The width is taken in pixels from root, then converted to dp for the adaptive size.
            var adWidthPixels = root.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }

            // Example: if root is not yet laid out on a 1080-pixel-wide screen with density 2.75,
            // the width is 1080 / 2.75 = 392.7, truncated to 392 dp.
            val adWidth = (adWidthPixels / density).toInt()

            val size: AdSize? = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                manager.activity,
                adWidth
            )
            if (size != null) {
                adView.adSize = size
            }
            adView.adUnitId = AdConfig.admobBannerUnitId
            val request = AdRequest.Builder()
                .addKeyword(AdConfig.categoryCar)
                .addKeyword(AdConfig.categoryFashion)
                .addKeyword(AdConfig.categoryInsurance)
                .addKeyword(AdConfig.categorySport)
                .addKeyword(AdConfig.categoryHealth)
                .build()
            // BannerAdmobCallback is handed to the listener. Its onError loads the next provider's
            // banner into this same root.
            adView.adListener = BannerAdListener(root, adView, callback)
            adView.loadAd(request)
        }
    }

    fun loadUnityBanner(root: LinearLayoutCompat) {
        if (AdConfig.bannerPlacement.isNotEmpty()) {
            val manager = mAdManager.r()
            val callback = BannerUnityCallback(root)
            // Banner size comes from getDynamicSize for the activity. When bannerPlacement is
            // empty, the method returns without loading or falling back.
            val bannerView =
                BannerView(manager.activity, AdConfig.bannerPlacement, UnityBannerSize.getDynamicSize(manager.activity))
            bannerView.listener = UnityBannerAdListener(root, callback)
            bannerView.load()
            // The view is added to root as soon as load is issued, without waiting for the result,
            // and root keeps any children it already has.
            root.addView(bannerView)
        }
    }

    fun loadAppLovinBanner(root: LinearLayoutCompat) {
        val manager = mAdManager.i()
        val callback = BannerAppLovinCallback(root)

        // This method never adds adView to root itself. Both root and adView go to
        // AppLovinBannerLoadListener, whose BannerAppLovinCallback falls back to the next
        // provider.
        val adView =
            AppLovinAdView(AppLovinAdSize.BANNER, root.context)
        adView.setAdLoadListener(
            AppLovinBannerLoadListener(
                root,
                adView,
                callback
            )
        )
        adView.loadNextAd()
    }

    fun loadStartAppBanner(root: LinearLayoutCompat) {
        if (AdConfig.defaultAdKey.isNotEmpty()) {
            val manager = mAdManager.q()
            val callback = BannerStartAppCallback(root)
            val banner = Banner(root.context, StartAppBannerAdListener(callback))
            root.show()
            val bannerParameters =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // Clears whatever root held, so the StartApp banner replaces earlier ads and fills
            // root in both directions.
            root.removeAllViews()
            root.addView(banner, bannerParameters)
        }
    }


}
