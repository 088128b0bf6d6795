// Stand-in for StartApp (not served here): native loader; a load delivers the requested number of blank ads.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {}

    public ArrayList<NativeAdDetails> getNativeAds() { return nativeAds; }

    /**
     * The listener fires before loadAd returns, unlike StartApp, which reports after a network
     * fetch.
     */
    public void loadAd(NativeAdPreferences prefs, AdEventListener listener) {
        nativeAds.clear();
        if (StartAppAd.noFill) {
            listener.onFailedToReceiveAd(this);
            return;
        }
        for (int i = 0; i < prefs.getAdsNumber(); i++) nativeAds.add(new NativeAdDetails());
        listener.onReceiveAd(this);
    }
}
