// Stand-in for Groupie's Kotlin Android Extensions module (not served here): a list row with a layout and a unique id.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Item {
    private static final AtomicLong NEXT_ID = new AtomicLong();
    private final long id = NEXT_ID.decrementAndGet();

    public abstract void bind(GroupieViewHolder viewHolder, int position);

    public abstract int getLayout();

    public long getId() { return id; }

    public GroupieViewHolder createViewHolder(View itemView) { return new GroupieViewHolder(itemView); }
}
