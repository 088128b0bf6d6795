// Stand-in for Unity Ads (not served here): loads mark a placement ready; tests set noFill to make loads fail.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public static boolean noFill;
    private static final Set<String> loaded = new HashSet<>();

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /**
     * Reports success at once whatever the game id; real Unity Ads initializes asynchronously and
     * may fail.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (noFill) {
            if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
            return;
        }
        loaded.add(placementId);
        if (listener != null) listener.onUnityAdsAdLoaded(placementId);
    }

    /**
     * Shows nothing: start and COMPLETED fire at once.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
            return;
        }
        if (listener == null) return;
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
