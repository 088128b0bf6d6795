/*
 * Logs the state of each mediation adapter once Mobile Ads initialization finishes. It walks the
 * adapter status map and writes one debug line per adapter under the "MyAds" tag.
 */
package com.dravivan.myadslibrary;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    /**
     * Shared listener that keeps no state, so one instance can serve every initialization
     * callback.
     */
    public static final AdapterStatusLogger instance = new AdapterStatusLogger();
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        com.bumptech.glide.load.engine.p.g(it, "it");
        Map<String, AdapterStatus> statusMap = it.getAdapterStatusMap();
        com.bumptech.glide.load.engine.p.f(statusMap, "it.adapterStatusMap");
        // An empty map logs nothing.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            com.bumptech.glide.load.engine.p.d(status);
            // Arrays.copyOf with length 3 only copies the three arguments into the varargs array.
            // For example, adapter X with latency 120 gives "Adapter name: X, Description: ...,
            // Latency: 120".
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterClass, status.getDescription(), status.getLatency()}, 3));
            com.bumptech.glide.load.engine.p.f(format, "format(format, *args)");
            Log.d("MyAds",format);
        }
    }


}
