// Stand-in for Google's consent SDK (not served here): the form's web view client.
package com.google.android.gms.internal.consent_sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class q extends WebViewClient {
    public q(WebView webView) {}
}
