// Stand-in for Google's consent SDK (not served here): form data (base URL, HTML).
package com.google.android.gms.internal.consent_sdk;

public final class p {
    public final String a;
    public final String b;
    public p(String baseUrl, String html) { a = baseUrl; b = html; }
}
