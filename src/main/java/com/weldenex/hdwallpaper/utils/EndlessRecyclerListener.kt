package com.weldenex.hdwallpaper.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Loads the next page when the last visible item comes near the end of the list. page is the next
 * page to load: the grid opens with pages 0 and 1.
 */
abstract class EndlessRecyclerListener(private val layoutManager: StaggeredGridLayoutManager) :
    RecyclerView.OnScrollListener() {

    var page = 2

    abstract fun loadMoreItems(page: Int)

    abstract fun isLastPage(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // There is one position per span, and the largest is the lowest item shown. An empty grid
        // returns here.
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // With 40 items, loading starts once item 38 is visible.
        if (!isLastPage() && lastVisible + VISIBLE_THRESHOLD >= layoutManager.itemCount) {
            // Each call uses up a page number.
            loadMoreItems(page++)
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 2
    }
}
