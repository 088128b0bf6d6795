// Stand-in for Google's consent SDK (not served here): per-app consent store; zzb() starts a form builder.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class n0 {
    private static n0 instance;
    public final Application application;
    public final SharedPreferences b;
    private final q0 consentInformation = new q0(this);

    private n0(Application app) { application = app; b = app.getSharedPreferences("ump_consent", 0); }

    public static synchronized n0 a(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (instance == null || instance.application != app) instance = new n0(app);
        return instance;
    }

    public q0 c() { return consentInformation; }

    public m0 zzb() { return new m0(new e(this), null); }
}
