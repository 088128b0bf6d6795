/*
 * Gives EndlessRecyclerListener a second name for the photo grid and declares an abstract subclass
 * tied to a staggered grid layout manager and its PhotoListFragment.
 */
package com.weldenex.hdwallpaper.presentation.main.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.weldenex.hdwallpaper.utils.EndlessRecyclerListener

/**
 * The photo grid's name for EndlessRecyclerListener.
 */
typealias PaginationScrollListener = EndlessRecyclerListener

abstract class PhotoScrollListener(layoutManager: StaggeredGridLayoutManager,
                          private val owner: PhotoListFragment) : EndlessRecyclerListener(layoutManager)
