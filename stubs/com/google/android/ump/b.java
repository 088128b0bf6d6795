// Stand-in for Google's consent SDK (not served here): ConsentForm.
package com.google.android.ump;

public interface b {
    interface a { void a(e formError); }
}
