/*
 * Handles splash-screen outcomes. As an OnFailureListener it hands a failed task to the activity's
 * handleFailure. As a lifecycle Observer it waits through ViewState.Loading, and then, on Success
 * or Error alike, ends loading, opens HomeActivity and finishes the splash screen.
 */
package com.weldenex.hdwallpaper.presentation.main;

import androidx.lifecycle.Observer;

import com.bumptech.glide.load.engine.p;
import com.weldenex.hdwallpaper.presentation.state.ViewState;

public final class SplashStateObserver implements com.google.android.play.core.tasks.OnFailureListener, Observer {
    public final SplashActivity activity;

    public SplashStateObserver(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception ex) {
        p.g(activity, "this$0");
        activity.handleFailure();
    }

    @Override
    public void onChanged(Object obj) {
        ViewState state = (ViewState) obj;
        p.g(activity, "this$0");

        // Loading and any other ViewState subtype are ignored, so the observer keeps waiting until
        // a Success or Error arrives.
        if(!(state instanceof ViewState.Loading)) {
            if (state instanceof ViewState.Success) {
                activity.finishLoading();
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this.activity, HomeActivity.class, new kotlin.Pair[0]);
                // Finishing takes the splash screen off the back stack, so Back from HomeActivity
                // does not return to it.
                activity.finish();
            } else if (state instanceof ViewState.Error) {
                activity.finishLoading();
                org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this.activity, HomeActivity.class, new kotlin.Pair[0]);
                activity.finish();
            }
        }
    }
}
