// Stand-in for Google Mobile Ads (not served here): container that binds a native ad to its views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View callToActionView, iconView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView v) { mediaView = v; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View v) { callToActionView = v; }

    public View getIconView() { return iconView; }

    public void setIconView(View v) { iconView = v; }

    public NativeAd getNativeAd() { return nativeAd; }

    /**
     * Unlike the real view, which registers the ad for impressions and clicks, this only stores
     * it.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
