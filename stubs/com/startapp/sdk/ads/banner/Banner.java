// Stand-in for StartApp (not served here): banner view; it reports a blank banner once attached to a window.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.startapp.sdk.adsbase.StartAppAd;

public class Banner extends FrameLayout {
    private final BannerListener listener;
    private boolean loaded;

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded || listener == null) return;
        loaded = true;
        if (StartAppAd.noFill) listener.onFailedToReceiveAd(this);
        else listener.onReceiveAd(this);
    }
}
