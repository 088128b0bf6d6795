// Stand-in for the app-open ad library (not served here): loads a blank app-open ad unless noFill, shows it on h().
package com.lazygeniouz.aoa;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.lazygeniouz.aoa.configs.a;

public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    public static boolean noFill;
    public boolean f;
    private final a config;
    private Activity current;
    private boolean loaded;

    public AppOpenAdManager(Application application, a config, Object listener) {
        this.config = config;
        application.registerActivityLifecycleCallbacks(this);
        load();
    }

    private void load() { loaded = !noFill; }

    public boolean f() {
        return loaded && (current == null || !config.getExcludedActivities().contains(current.getClass()));
    }

    public void h() {
        if (!f()) return;
        loaded = false; // the blank ad is shown and closed at once
        load();
    }

    @Override public void onActivityResumed(Activity activity) { current = activity; }
    @Override public void onActivityPaused(Activity activity) { if (current == activity) current = null; }
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
