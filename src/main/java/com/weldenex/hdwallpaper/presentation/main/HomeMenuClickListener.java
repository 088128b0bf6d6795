/*
 * One listener class serves several home-screen controls and picks its behavior from the action
 * code fixed at construction. Codes 0 to 4 open the navigation drawer, show the disclaimer dialog,
 * run the activity's menu action, share a store link and launch HomeScreenAction. Any other code
 * falls back to the menu action, the same as code 2.
 */
package com.weldenex.hdwallpaper.presentation.main;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.bumptech.glide.load.engine.p;
import com.weldenex.hdwallpaper.R;
import com.weldenex.hdwallpaper.presentation.base.BaseActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Set once per instance, so each control needs its own listener object.
     */
    public final int action;
    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                p.g(activity, "this$0");
                // The drawer is looked up on every click instead of being held by the listener.
                DrawerLayout drawer_layout = (DrawerLayout)activity.findCachedViewById(R.id.drawer_layout);
                // 3 is Gravity.LEFT
                drawer_layout.openDrawer(3);
                return;
            }
            case 1: {
                p.g(activity, "this$0");
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                Integer layoutRes = R.layout.dialog_disclaimer;
                if (layoutRes == null) {
                    throw new IllegalArgumentException("customView: You must specify a resource ID or literal value");
                }
                // Inflates the disclaimer layout as the body of the dialog.
                DialogCustomViewExtKt.customView(dialog, layoutRes, null, false, true, false, false);
                dialog.show();
                return;
            }
            case 2: {
                p.g(activity, "this$0");
                activity.handleMenuAction();
                return;
            }
            case 3: {
                p.g(activity, "this$0");
                // Built from the running package name, so the link points at the store page of
                // whatever package the app is installed under.
                String storeLink = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                String message = activity.getString(R.string.share_message) + " " + storeLink;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                // createChooser shows the system share sheet, titled "Share to", on every share
                // instead of going straight to a remembered default app.
                activity.startActivity(Intent.createChooser(intent, "Share to"));
                return;
            }
            case 4: {
                p.g(activity, "this$0");
                BaseActivity.launchWithDefaults(activity, new HomeScreenAction(activity), false, 2, null);
                return;
            }
            default: {
                p.g(activity, "this$0");
                activity.handleMenuAction();
                return;
            }
        }
    }
}
