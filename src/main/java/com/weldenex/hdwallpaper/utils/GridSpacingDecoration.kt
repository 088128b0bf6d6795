package com.weldenex.hdwallpaper.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The same spacing, from a dimen, on every side of each item.
 */
class GridSpacingDecoration(context: Context, @DimenRes spacingRes: Int) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring spacings add up, so the gap between two items is twice the gap at the
        // grid's edge.
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
