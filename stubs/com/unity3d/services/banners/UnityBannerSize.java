// Stand-in for Unity Ads (not served here): banner size in dp.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {
    private final int width, height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /**
     * Fixed 320x50; the real size follows the screen.
     */
    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize(320, 50);
    }
}
