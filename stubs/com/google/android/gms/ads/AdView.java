// Stand-in for Google Mobile Ads (not served here): banner view; a load delivers a blank banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * Answers synchronously; the real SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        if (adListener == null) return;
        if (MobileAds.noFill) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        else {
            // The blank banner: a plain grey strip of the ad size's height.
            if (adSize != null) setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
            setBackgroundColor(0xFFE0E0E0);
            adListener.onAdLoaded();
        }
    }
}
