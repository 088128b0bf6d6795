package com.weldenex.hdwallpaper.data.remote.response

/**
 * The remote ads config JSON; field names are the JSON keys.
 */
data class AdsJsonResponse(
    val username: String,
    val album: List<String>,
    val admobBannerId: String,
    val admobInterstitialId: String,
    val admobNativeId: String,
    val admobHpk1: String,
    val admobHpk2: String,
    val admobHpk3: String,
    val admobHpk4: String,
    val admobHpk5: String,
    val interstitialInverval: Int,
    val startappAppId: String,
    val unityId: String,
    val unityBanner: String,
    val unityInterstitial: String,
    val listAds: List<String>,
    val initJumlahPhoto: Int
)
