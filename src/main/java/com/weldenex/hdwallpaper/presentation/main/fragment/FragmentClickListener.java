/*
 * A single click listener for two unrelated targets. The constructor overload used fixes the
 * action code, and onClick uses that code to cast target back to its real type. A
 * NavigationFragment target triggers the host activity's back handling. A PhotoItem target passes
 * its photo to the item's onClick function.
 */
package com.weldenex.hdwallpaper.presentation.main.fragment;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.bumptech.glide.load.engine.p;
import com.weldenex.hdwallpaper.presentation.main.item.PhotoItem;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Typed as Object so both kinds fit. Each constructor sets it together with action, so the two
     * always match.
     */
    public final Object target;
    public final int action;

    public FragmentClickListener(NavigationFragment target) {
        this.action = 0;
        this.target = target;
    }

    public FragmentClickListener(PhotoItem target) {
        this.action = 1;
        this.target = target;

    }

    // 0: back button of a NavigationFragment, 1: click on a PhotoItem
    @Override
    public void onClick(View view) {
        switch(action) {
            case 0 : backButtonClick();
                break;
            case 1 : photoItemClick();
                break;
        }
    }

    private void backButtonClick() {
        NavigationFragment navFragment = (NavigationFragment)target;

        p.g(navFragment, "this$0");
        ComponentActivity activity = navFragment.getActivity();

        // getActivity is null while the fragment is not attached, and the click then does nothing.
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    private void photoItemClick() {
        PhotoItem photoItem = (PhotoItem)target;
        p.g(photoItem, "this$0");
        photoItem.onClick.invoke(photoItem.photo);
    }
}
