// Stand-in for Google's consent SDK (not served here): per-app consent store; zzb() starts a form builder.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class n0 {
    private static n0 i;
    public final Application d;
    public final SharedPreferences b;
    private final q0 q = new q0(this);

    private n0(Application app) { d = app; b = app.getSharedPreferences("ump_consent", 0); }

    public static synchronized n0 a(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (i == null || i.d != app) i = new n0(app);
        return i;
    }

    public q0 c() { return q; }

    public m0 zzb() { return new m0(new e(this), null); }
}
