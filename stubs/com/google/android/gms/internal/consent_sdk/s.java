// Stand-in for Google's consent SDK (not served here): the form's web view; a(name, args) takes the page's messages.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public final class s extends WebView {
    private final m form;

    public s(Context context, m form) {
        super(context);
        this.form = form;
        addJavascriptInterface(this, "ump");
    }

    public s zzb() { return this; }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        h0.a.post(() -> {
            l listeners = form.i.getAndSet(null);
            if (listeners != null) listeners.onLoaded.b(form);
        });
    }

    @JavascriptInterface
    public void postMessage(String name, String args) { h0.a.post(() -> a(name, args)); }

    public void a(String name, String args) {
        if (!"consent".equals(name)) return;
        form.b.store.b.edit().putInt("consent_status", 3).apply();
        form.dismiss();
        com.google.android.ump.b.a dismissListener = form.j.getAndSet(null);
        if (dismissListener != null) dismissListener.a(null);
    }
}
