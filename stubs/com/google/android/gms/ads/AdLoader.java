// Stand-in for Google Mobile Ads (not served here): native ad loader; a load delivers blank native ads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) { this.builder = builder; }

    /**
     * Calls listeners at once with blank ads, or code 3 under noFill; the SDK loads over the
     * network and calls back later.
     */
    public void loadAds(AdRequest request, int count) {
        if (MobileAds.noFill) {
            if (builder.adListener != null) builder.adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            return;
        }
        for (int i = 0; i < count; i++) if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(new NativeAd());
        if (builder.adListener != null) builder.adListener.onAdLoaded();
    }

    public static class Builder {
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
