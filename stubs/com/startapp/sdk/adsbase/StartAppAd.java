// Stand-in for StartApp (not served here): interstitial; a load delivers a blank ad, shown and hidden at once. Tests set noFill to make loads fail.
package com.startapp.sdk.adsbase;

import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public static boolean noFill;
    private boolean received;

    public StartAppAd(Context context) {}

    public static void disableSplash() {}

    /**
     * Answers synchronously; the real SDK loads asynchronously.
     */
    public void loadAd(AdEventListener listener) {
        received = !noFill;
        if (received) listener.onReceiveAd(this);
        else listener.onFailedToReceiveAd(this);
    }

    public void showAd(AdDisplayListener listener) {
        if (!received) {
            listener.adNotDisplayed(this);
            return;
        }
        received = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
    }
}
