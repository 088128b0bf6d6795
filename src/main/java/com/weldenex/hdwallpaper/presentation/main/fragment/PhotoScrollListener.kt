package com.weldenex.hdwallpaper.presentation.main.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weldenex.hdwallpaper.utils.EndlessRecyclerListener

/**
 * Ties EndlessRecyclerListener to the photo grid's staggered layout manager and keeps the owning
 * PhotoListFragment.
 */
class PhotoScrollListener(layoutManager: StaggeredGridLayoutManager,
                          private val owner: PhotoListFragment) : EndlessRecyclerListener(layoutManager)
