// Stand-in for Google's consent SDK (not served here): form builder.
package com.google.android.gms.internal.consent_sdk;

public final class m0 {
    public e d;
    public p e;
    public m0(e d, p e) { this.d = d; this.e = e; }
    public m zzb() { return new m(d, e); }
}
