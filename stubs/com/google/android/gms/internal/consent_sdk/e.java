// Stand-in for Google's consent SDK (not served here): form host (consent store, activity shown in).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class e {
    public final n0 store;
    public Activity a;
    public e(n0 store) { this.store = store; }
}
