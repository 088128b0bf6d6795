// Stand-in for Google's consent SDK (not served here): main-thread handler.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class h0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
