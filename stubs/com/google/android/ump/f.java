// Stand-in for Google's consent SDK (not served here): OnConsentFormLoadFailureListener.
package com.google.android.ump;

public interface f { void a(e formError); }
