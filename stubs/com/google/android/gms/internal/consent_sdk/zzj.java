// Stand-in for Google's consent SDK (not served here): internal form error.
package com.google.android.gms.internal.consent_sdk;

public final class zzj {
    private final int code;
    private final String message;
    public zzj(int code, String message) { this.code = code; this.message = message; }
    public com.google.android.ump.e a() { return new com.google.android.ump.e(code, message); }
}
