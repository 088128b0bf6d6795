/*
 * Handles a loaded consent form. When the stored consent status is 2, it presents the form on the
 * main thread in a full-screen translucent dialog. A repeated show, or an activity whose dialog
 * has no window, is reported to a ConsentDismissCallback, which makes the manager load the form
 * again.
 */
package com.dravivan.myadslibrary.adsmanager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.google.android.gms.internal.consent_sdk.h0;
import com.google.android.gms.internal.consent_sdk.k;
import com.google.android.gms.internal.consent_sdk.m;
import com.google.android.gms.internal.consent_sdk.q0;
import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.Objects;

/**
 * Shows the loaded consent form while consent is required.
 */
public final class ConsentFormShower implements com.google.android.ump.g {
    /**
     * Declared as Object, but the only constructor accepts just a ConsentAdManager and an
     * Activity, so the casts in b() hold.
     */
    public final Object first;
    public final Object second;

    public ConsentFormShower(ConsentAdManager first, Activity second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void b(com.google.android.ump.b consentForm) {
        ConsentAdManager owner = (ConsentAdManager) first;
        Activity activity = (Activity) second;
        com.bumptech.glide.load.engine.p.g(owner, "this$0");
        com.google.android.ump.c consentInformation = owner.consentInformation;
        com.bumptech.glide.load.engine.p.d(consentInformation);
        // the form is only shown when the stored consent status is 2
        if (((q0) consentInformation).a.b.getInt("consent_status", 0) == 2) {
            ConsentDismissCallback dismissListener = new ConsentDismissCallback(owner, activity);
            Objects.requireNonNull((m) consentForm);
            Handler mainHandler = h0.a;
            // This throws instead of posting when called off the main thread, because the dialog
            // and its views must be built on the UI thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // The atomic flag flips from false to true only on the first call. A second show
            // therefore reports an error to the listener instead of opening another dialog.
            if (!((m) consentForm).h.compareAndSet(false, true)) {
                dismissListener.a(new zzj(3, "ConsentForm#show can only be invoked once.").a());
            } else {
                k lifecycleCallbacks = new k((m) consentForm, activity);
                ((m) consentForm).a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                ((m) consentForm).k.set(lifecycleCallbacks);
                ((m) consentForm).b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(((m) consentForm).g);
                // Not cancelable, so the back key cannot dismiss the form.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    dismissListener.a(new zzj(3, "Activity with null windows is passed in.").a());
                } else {
                    // -1 is MATCH_PARENT for width and height, and a ColorDrawable of 0 is fully
                    // transparent, so the form covers the whole activity.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    ((m) consentForm).j.set(dismissListener);
                    dialog.show();
                    ((m) consentForm).f = dialog;
                    ((m) consentForm).g.a("UMP_messagePresented", "");
                }
            }
        }
    }
}
