/*
 * Shows one album's photos in a two-column staggered grid, adding pages of twenty photos with a
 * native ad after each page. onResume asks the view model for the album's photos. The observer set
 * up in onViewCreated then replaces the photos field, clears the adapter and adds the first pages,
 * and the scroll listener appends later pages from that same field. getPhotosForPage slices the
 * field by page index and addPhotos turns a slice into grid items plus an ad, so both rely on
 * photos holding the latest result. The listener is assigned before the observer is registered
 * because each result writes the listener's page.
 */
package com.weldenex.hdwallpaper.presentation.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dravivan.myadslibrary.AdConfig
import com.dravivan.myadslibrary.AdController
import com.dravivan.myadslibrary.nativeitem.NativeAdItem
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.presentation.base.action
import com.weldenex.hdwallpaper.presentation.main.HomeActivity
import com.weldenex.hdwallpaper.presentation.main.item.PhotoItem
import com.weldenex.hdwallpaper.presentation.state.ViewState
import com.weldenex.hdwallpaper.presentation.viewmodel.HomeViewModel
import com.weldenex.hdwallpaper.utils.GridSpacingDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoListFragment : Fragment() {

    private val viewModel: HomeViewModel by viewModel()
    private var photos: MutableList<Photo> = mutableListOf()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Read once from the "album" argument; when it is absent, no photos are ever requested.
     */
    private var albumName: String? = null
    private lateinit var scrollListener: PaginationScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            albumName = it.getString("album")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_photo_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        albumName?.let {
            // Loading only while nothing is held stops a return to this screen from fetching again
            // and resetting the grid.
            if (photos.isEmpty()) {
                viewModel.loadPhotos(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout move items between the two columns to close gaps between them.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        // Must be set before the adapter is attached below, because RecyclerView rejects this
        // change once the adapter has observers.
        groupAdapter.setHasStableIds(true)
        with(requireView().findViewById<RecyclerView>(R.id.rvPhoto)) {
            this.layoutManager = layoutManager
            addItemDecoration(GridSpacingDecoration(context, R.dimen.grid_margin))
            // With no item animator, clearing the grid and appending pages redraw without
            // animation.
            itemAnimator = null
            adapter = groupAdapter
            this.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
                override fun loadMoreItems(page: Int) {
                    addPhotos(getPhotosForPage(page))
                }

                override fun isLastPage(): Boolean {
                    // With page 2 and 45 photos, 2 × 20 = 40 < 45, so the last five photos still
                    // load; at page 3, 60 ≥ 45 ends paging.
                    return page * DEFAULT_PAGE_SIZE >= photos.size
                }
            }.also { scrollListener = it })
        }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and start again
        // on a new view.
        viewModel.photosLiveData.observe(viewLifecycleOwner, {

            when (it) {
                is ViewState.Loading -> {

                }
                is ViewState.Success -> {
                    // Replacing the list makes paging and isLastPage work on the latest result,
                    // and the adapter is cleared first, so each photo and page ad shows once.
                    photos = it.data.toMutableList()
                    groupAdapter.clear()
                    // With 45 photos, min(20, 44) / 20 = 1, so pages 0 and 1 (40 photos) show at
                    // once. With 20 photos, min(20, 19) / 20 = 0 gives a single page, and an empty
                    // list adds nothing.
                    val pageCount = minOf(
                        (START_PAGE + 1) * DEFAULT_PAGE_SIZE,
                        photos.size - 1
                    ) / DEFAULT_PAGE_SIZE

                    if (photos.isNotEmpty()) {
                        (0..pageCount).forEach { page ->
                            addPhotos(getPhotosForPage(page))
                        }
                    }
                    // Scroll paging goes on with the page after those shown.
                    scrollListener.page = pageCount + 1
                }
                is ViewState.Error -> {
                }
            }
        })
    }

    /**
     * Returns the slice for one page, clamped to the end of the list. For example, page 2 of 45
     * photos is indices 40..44, and a page past the end gives an empty range and an empty list.
     */
    private fun getPhotosForPage(page: Int): List<Photo> {
        val photosPerPage = mutableListOf<Photo>()
        if (photos.isNotEmpty()) {
            val photoRange = (page * DEFAULT_PAGE_SIZE)..minOf(
                (page + 1) * DEFAULT_PAGE_SIZE - 1,
                photos.size - 1
            )

            photoRange.forEach {
                photosPerPage.add(photos[it])
            }
        }

        return photosPerPage
    }

    /**
     * The parameter shadows the photos field, so only the given slice is added. A click on an item
     * sends a PhotoClickAction to the host, which must be HomeActivity or the cast throws.
     */
    private fun addPhotos(photos: List<Photo>) {
        photos.forEach { photo ->
            groupAdapter.add(PhotoItem(photo) {
                (requireActivity() as HomeActivity).action(PhotoClickAction(this, it))
            })
        }
        // After a non-empty page, append one native ad from the first provider that has one ready
        if (photos.isNotEmpty()) {
            // Providers are tried in AdConfig order. Each return leaves addPhotos after the first
            // ad is added, and provider names other than the two below are skipped.
            AdConfig.providers.forEach { provider ->
                when (provider) {
                    "ADMOB" -> {
                        if (AdController.mAdManager.h().nativeAds.isNotEmpty()) {
                            groupAdapter.add(
                                NativeAdItem(
                                    AdController.mAdManager.h().nativeAds.random()
                                )
                            )
                            return
                        }
                    }
                    "STARTAPP" -> {
                        // Any non-null list counts as ready, and its first entry is used.
                        AdController.mAdManager.q().nativeAds
                            ?.let { nativeAds ->
                                val index = 0
                                groupAdapter.add(
                                    NativeAdItem(
                                        nativeAds[index]
                                    )
                                )
                                return
                            }
                    }

                }
            }
        }
    }

    companion object {
        private const val START_PAGE = 0
        /**
         * Photos per page; the first load, later pages and isLastPage all divide by it.
         */
        const val DEFAULT_PAGE_SIZE = 20
    }
}
