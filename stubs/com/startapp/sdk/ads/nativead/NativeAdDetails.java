// Stand-in for StartApp (not served here): one native ad; a blank one has no title or image.
package com.startapp.sdk.ads.nativead;

import android.view.View;
import java.util.List;

public class NativeAdDetails {
    public String getImageUrl() { return null; }

    public String getTitle() { return null; }

    public float getRating() { return 0f; }

    public boolean isApp() { return false; }

    /**
     * Clicks do nothing in this stub; real clicks open the ad.
     */
    public void registerViewForInteraction(View view, List<View> clickables) {
        view.setOnClickListener(v -> {});
        for (View c : clickables) c.setOnClickListener(v -> {});
    }

    @Override
    public String toString() {
        return "NativeAdDetails [title=" + getTitle() + ", imageUrl=" + getImageUrl() + ", rating=" + getRating() + ", isApp=" + isApp() + "]";
    }
}
