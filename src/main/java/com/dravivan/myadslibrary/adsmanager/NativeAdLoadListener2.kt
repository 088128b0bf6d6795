/*
 * Forwards only AdMob native ad load failures to a ResultCallback, as the plain error message;
 * every other AdListener event keeps the base class behaviour.
 */
package com.dravivan.myadslibrary.adsmanager

import com.dravivan.myadslibrary.ResultCallback

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdLoadListener2(private val listener: com.dravivan.myadslibrary.ResultCallback) : AdListener()  {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (timber.log.a.f() > 0)
            timber.log.a.b(null, "native ad failed to load: ${adError.message}")
        listener.onResult(adError.message)
    }
}
