// Stand-in for Google's consent SDK (not served here): form load listeners.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.f;
import com.google.android.ump.g;

public final class l {
    public final g onLoaded;
    public final f onFailed;
    public l(g onLoaded, f onFailed) { this.onLoaded = onLoaded; this.onFailed = onFailed; }
}
