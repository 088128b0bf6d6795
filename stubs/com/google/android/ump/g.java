// Stand-in for Google's consent SDK (not served here): OnConsentFormLoadSuccessListener.
package com.google.android.ump;

public interface g { void b(b consentForm); }
