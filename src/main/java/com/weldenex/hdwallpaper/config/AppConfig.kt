package com.weldenex.hdwallpaper.config

/**
 * Mutable process-wide settings: any assignment changes the value every later reader sees. The
 * ad_networks list can also be changed in place.
 */
object AppConfig {
    // Pins API and ads config URLs; baseUrl is read when Koin first builds ApiService.
    var baseUrl = "https://api.pinterest.com/v3/"
    var adsUrl = baseUrl + "ads.json"
    var ad_networks: MutableList<String> = mutableListOf(
        "ADMOB",
        "STARTAPP",
        "APPLOVIN",
        "UNITY"
    )
    var appLovIClickUrl: String = ""
    var full_ad_id: String = "ca-app-pub-0000000000000000/0000000000"
    var header_ad_id: String = ""
    var ad_interval = 4

    //api's
    var insuranceapi: String = "Insurance"
    var utilitiesapi: String = "Gas/Electricity"
    var loansapi: String = "Loans"
    var attorenyapi: String = "Attorney"
    var degreesapi: String = "Degree"

    var first_wall: String = "x"
    var second_wall: String = "1234567"

    //For unity ad ids
    var bannerAd: String = "Banner_Android"
    var fullAd: String = "Interstitial_Android"

    var ironSourceTest: String = ""
}
