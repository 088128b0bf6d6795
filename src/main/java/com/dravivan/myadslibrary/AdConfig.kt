/*
 * Holds process-wide ad settings in one singleton: provider names, AdMob unit IDs, a retry count,
 * category strings, a fallback ID and placement names. Every field is a var, so callers can
 * overwrite any of them before ads are requested.
 */
package com.dravivan.myadslibrary

object AdConfig {
    var providers: List<String> = listOf(
        "ADMOB",
        "STARTAPP",
        "APPLOVIN"
    )
    var defaultAdKey: String = ""

    // AdMob Ids
    var admobBannerUnitId: String = "ca-app-pub-3940256099942544/6300978111"
    var admobInterstitialUnitId: String = "ca-app-pub-3940256099942544/1033173712"
    var admobRewardedUnitId: String = "ca-app-pub-3940256099942544/2247696110"

    var retryCount = 4

    //categories
    var categoryCar = "car"
    var categoryFashion = "fashion"
    var categoryInsurance = "insurance"
    var categorySport = "sport"
    var categoryHealth = "health"

    //DEFAULT FALLBACK ID
    var fallbackId = "1234567"

    var bannerPlacement = "Banner_Android"
    var interstitialPlacement = "Interstitial_Android"
    var rewardedPlacement = "Rewarded_Android"
}
