// Stand-in for Google's consent SDK (not served here): internal form error.
package com.google.android.gms.internal.consent_sdk;

public final class zzj {
    private final int c;
    private final String m;
    public zzj(int code, String message) { c = code; m = message; }
    public com.google.android.ump.e a() { return new com.google.android.ump.e(c, m); }
}
