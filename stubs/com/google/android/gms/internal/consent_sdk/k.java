// Stand-in for Google's consent SDK (not served here): dismisses the form when its activity is destroyed.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class k implements Application.ActivityLifecycleCallbacks {
    private final m form;
    private final Activity activity;
    public k(m form, Activity activity) { this.form = form; this.activity = activity; }
    @Override public void onActivityDestroyed(Activity activity) { if (activity == this.activity) form.dismiss(); }
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
}
