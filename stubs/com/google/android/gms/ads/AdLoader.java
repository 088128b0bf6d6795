// Stand-in for Google Mobile Ads (not served here): native ad loader; a load delivers blank native ads.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder b;

    AdLoader(Builder b) { this.b = b; }

    public void loadAds(AdRequest request, int count) {
        if (MobileAds.noFill) {
            if (b.adListener != null) b.adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            return;
        }
        for (int i = 0; i < count; i++) if (b.nativeListener != null) b.nativeListener.onNativeAdLoaded(new NativeAd());
        if (b.adListener != null) b.adListener.onAdLoaded();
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
