// Stand-in for Google's consent SDK (not served here): ConsentInformation; status 0 unknown, 1 not required, 2 required, 3 obtained.
package com.google.android.ump;

import android.app.Activity;

public interface c {
    void a(Activity activity, b onSuccess, a onFailure);
    int b();
    interface a { void a(e formError); }
    interface b { void a(); }
}
