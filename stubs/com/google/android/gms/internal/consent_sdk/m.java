// Stand-in for Google's consent SDK (not served here): ConsentForm implementation.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.app.Dialog;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class m implements com.google.android.ump.b {
    public final Application a;
    public final e b;
    public final p d;
    public final Object e;
    public Dialog f;
    public s g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<l> i = new AtomicReference<>();
    public final AtomicReference<com.google.android.ump.b.a> j = new AtomicReference<>();
    public final AtomicReference<k> k = new AtomicReference<>();

    public m(e b, p d) {
        a = b.store.application;
        this.b = b;
        this.d = d;
        e = g = new s(a, this);
    }

    void dismiss() {
        if (f != null) f.dismiss();
        k lifecycleCallbacks = k.getAndSet(null);
        if (lifecycleCallbacks != null) a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
