// Stand-in for Google's consent SDK (not served here): form builder step; g is the m0 that builds the form.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.e;
import com.google.android.gms.internal.consent_sdk.m0;
import com.google.android.gms.internal.consent_sdk.p;

public final class ec1 {
    public final Object g;
    public ec1(e host, p data, Object unused) { g = new m0(host, data); }
}
