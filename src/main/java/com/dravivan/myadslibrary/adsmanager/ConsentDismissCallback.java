/*
 * Callback bound to a consent manager and an activity. When invoked, it ignores the error argument
 * and asks the manager to load the consent form again for that same activity.
 */
package com.dravivan.myadslibrary.adsmanager;

import android.app.Activity;

public final class ConsentDismissCallback implements com.google.android.ump.b.a {
    public final ConsentAdManager owner;
    public final Activity activity;
    public ConsentDismissCallback(ConsentAdManager owner, Activity activity){
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public final void a(com.google.android.ump.e formError) {
        ConsentAdManager owner = this.owner;
        Activity activity = this.activity;
        com.bumptech.glide.load.engine.p.g(owner, "this$0");
        // ConsentFormShower hands this callback its show failures, so each failure leads to a
        // fresh form load.
        owner.loadConsentForm(activity);
    }
}
