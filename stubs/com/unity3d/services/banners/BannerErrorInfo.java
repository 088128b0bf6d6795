// Stand-in for Unity Ads (not served here): banner load failure.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final String errorMessage;

    public BannerErrorInfo(String errorMessage) { this.errorMessage = errorMessage; }
}
