package com.weldenex.hdwallpaper.presentation

import com.dravivan.myadslibrary.AdConfig
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import com.unity3d.ads.UnityAds
import com.weldenex.hdwallpaper.config.ContentConfig

/** Puts the ads and content settings the screen tests rest on back to known values (every tap shows an interstitial). */
fun resetSettings() {
    AdConfig.providers = listOf("ADMOB", "STARTAPP", "APPLOVIN", "UNITY")
    AdConfig.retryCount = 1
    AdConfig.defaultAdKey = "200000000"
    // With noFill off, the ad stubs always deliver ads, so every interstitial loads.
    MobileAds.noFill = false
    StartAppAd.noFill = false
    UnityAds.noFill = false
    ContentConfig.creatorName = "demo"
    ContentConfig.searchTags = listOf("sunset sky")
    ContentConfig.pageSize = 50
    ContentConfig.maxResults = 6
}
