/*
 * Success callback that stores a consent manager and an activity as plain Objects. When invoked,
 * it casts them back and has the manager load the consent form for that activity.
 */
package com.dravivan.myadslibrary.adsmanager;

import android.app.Activity;

// Consent-info success listener: loads the consent form.
public final class TaskCallbackWrapper implements
        com.google.android.ump.c.b
{
    /**
     * The only constructor accepts just a ConsentAdManager and an Activity, so the casts in a()
     * hold.
     */
    public final Object first;
    public final Object second;

    public TaskCallbackWrapper(ConsentAdManager first, Activity second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a() {
        ((ConsentAdManager) first).loadConsentForm((Activity) second);
    }
}
