/*
 * Listener bound to a consent manager. Its form-error callback does no work beyond touching the
 * owner, while its native-ad callback appends each delivered ad to the manager's nativeAds
 * collection.
 */
package com.dravivan.myadslibrary.adsmanager;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements com.google.android.ump.c.a, NativeAd.OnNativeAdLoadedListener, com.google.android.ump.f{
    public final ConsentAdManager owner;

    // kind is accepted but not used
    public NativeAdLoadListener(ConsentAdManager owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void a(com.google.android.ump.e formError) {
        ConsentAdManager owner = this.owner;
        com.bumptech.glide.load.engine.p.g(owner, "this$0");
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ConsentAdManager owner = this.owner;
        com.bumptech.glide.load.engine.p.g(owner, "this$0");
        com.bumptech.glide.load.engine.p.g(ad, "ad");
        if(timber.log.a.f() > 0) {
            timber.log.a.b((Throwable)null, "native ad loaded");
        }
        // Ads are only appended here, in arrival order; nothing in this listener removes them.
        owner.nativeAds.add(ad);
    }

}
