// Stand-in for Groupie's Kotlin Android Extensions module (not served here): holder exposing its container view.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {
    public GroupieViewHolder(View itemView) { super(itemView); }

    public View getContainerView() { return itemView; }
}
