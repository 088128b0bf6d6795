/*
 * Click handler that dismisses the given dialog and then finishes the HomeActivity, so one tap
 * closes both.
 */
package com.weldenex.hdwallpaper.presentation.main;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.load.engine.p;

public final class DialogDismissListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(Dialog customDialog, HomeActivity activity) {
        this.dialog = customDialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        p.g(dialog, "$dialog");
        p.g(activity, "this$0");
        // The dialog is dismissed first, while its activity is still running.
        dialog.dismiss();
        activity.finish();
    }
}
