/*
 * Lists the ad formats that loadAd2 branches on for each network.
 */
package com.dravivan.myadslibrary

enum class AdFormat {
    BANNER,
    INTER,
    NATIVE,
    REWARDED
}
