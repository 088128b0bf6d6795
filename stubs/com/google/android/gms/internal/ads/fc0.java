// Stand-in for Google's consent SDK (not served here): form load timeout.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.l;
import com.google.android.gms.internal.consent_sdk.m;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class fc0 implements Runnable {
    private final m form;
    public fc0(m form) { this.form = form; }
    @Override
    public void run() {
        l listeners = form.i.getAndSet(null);
        if (listeners != null) listeners.onFailed.a(new zzj(4, "Web view timed out.").a());
    }
}
