// Stand-in for Google Mobile Ads (not served here): SDK entry; tests set noFill to make every load fail.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    public static boolean noFill;

    /**
     * Synchronous, with an empty adapter map; the real SDK answers asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
