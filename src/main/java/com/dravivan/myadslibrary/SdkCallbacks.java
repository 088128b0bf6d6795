/*
 * Receives the AppLovin SDK initialization callback and writes one debug line under the "MyAds"
 * tag, without reading the configuration it is given.
 */
package com.dravivan.myadslibrary;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

// AppLovin SDK init listener.
public final class SdkCallbacks implements AppLovinSdk.SdkInitializationListener {
    /**
     * Shared instance, built with kind 0.
     */
    public static final SdkCallbacks protoEncoder = new SdkCallbacks(0);
    public final int kind;

    public SdkCallbacks(int kind) {
        this.kind = kind;
    }
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("MyAds","Applovin sdk initialized");
    }
}
