// Stand-in for Unity Ads (not served here): banner view; a load delivers a blank banner.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;
import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    private IListener listener;

    /**
     * Placement and size are ignored, unlike Unity's banner, which requests that placement at that
     * size.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) { super(activity); }

    public IListener getListener() { return listener; }

    public void setListener(IListener listener) { this.listener = listener; }

    public void load() {
        if (listener == null) return;
        if (UnityAds.noFill) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill"));
        else listener.onBannerLoaded(this);
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
