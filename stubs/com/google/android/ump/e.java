// Stand-in for Google's consent SDK (not served here): FormError.
package com.google.android.ump;

public class e {
    private final int a;
    private final String b;
    public e(int code, String message) { a = code; b = message; }
    public int getErrorCode() { return a; }
    public String getMessage() { return b; }
}
