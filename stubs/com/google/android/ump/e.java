// Stand-in for Google's consent SDK (not served here): FormError.
package com.google.android.ump;

public class e {
    private final int code;
    private final String message;
    public e(int code, String message) { this.code = code; this.message = message; }
    public int getErrorCode() { return code; }
    public String getMessage() { return message; }
}
