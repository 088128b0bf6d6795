// Stand-in for Google Mobile Ads (not served here): native ad; a blank one has no call to action and no icon.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public String getCallToAction() { return null; }

    public Image getIcon() { return null; }

    public interface Image {
        Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
