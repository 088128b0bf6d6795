/*
 * On any message, requests a rewarded ad from the provider after UNITY.
 */
package com.dravivan.myadslibrary

class RewardedUnityCallback: MessageCallback {
    override fun onMessage(msg: String) {
        AdController.loadAd2(AdFormat.REWARDED, "UNITY")
    }
}
