// Stand-in for StartApp (not served here): native request settings; only the ad count is acted on.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    private int adsNumber = 1;

    public int getAdsNumber() { return adsNumber; }

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * Ignored here, unlike the real SDK.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) { return this; }

    public NativeAdPreferences setPrimaryImageSize(int size) { return this; }

    public NativeAdPreferences setSecondaryImageSize(int size) { return this; }
}
