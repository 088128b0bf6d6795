// Stand-in for Google Mobile Ads (not served here): interstitial; a load delivers a blank ad, shown and closed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * The callback fires before load returns, unlike Google Mobile Ads, which loads asynchronously
     * over the network.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (MobileAds.noFill) callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        else callback.onAdLoaded(new InterstitialAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public void show(Activity activity) {
        FullScreenContentCallback c = fullScreenContentCallback;
        if (c == null) return;
        c.onAdShowedFullScreenContent();
        c.onAdDismissedFullScreenContent();
    }
}
