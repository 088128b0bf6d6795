/*
 * Shows the Unity interstitial placement named in AdConfig inside the held activity, reporting
 * show events to showListener, which must be set before show() to receive them.
 */
package com.dravivan.myadslibrary.adsmanager

import android.app.Activity
import com.dravivan.myadslibrary.AdConfig
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityAdsShower(val activity: Activity) {
    var showListener: IUnityAdsShowListener? = null

    fun show() {

        UnityAds.show(activity, AdConfig.interstitialPlacement, showListener)

    }

}
