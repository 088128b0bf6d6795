// Stand-in for Google's consent SDK (not served here): ConsentInformation; b holds the form data once info is updated.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import com.google.android.ump.c;
import java.util.concurrent.atomic.AtomicReference;

public final class q0 implements c {
    public final n0 a;
    public final AtomicReference<p> b = new AtomicReference<>();

    q0(n0 a) { this.a = a; }

    @Override
    public void a(Activity activity, c.b onSuccess, c.a onFailure) {
        if (b() != 3) a.b.edit().putInt("consent_status", 2).apply();
        b.set(new p("about:blank", "<html><body><button onclick=\"ump.postMessage('consent','')\">Consent</button></body></html>"));
        onSuccess.a();
    }

    @Override
    public int b() { return a.b.getInt("consent_status", 0); }
}
