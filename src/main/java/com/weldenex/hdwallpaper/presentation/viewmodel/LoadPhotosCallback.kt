/*
 * Publishes each photo list from an observed album and, when the list is short, requests another
 * page by appending a page number to the album key.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.presentation.state.ViewState
import kotlin.math.ceil

class LoadPhotosCallback(
    private val viewModel: HomeViewModel,
    private val pageKey: String
) : (List<Photo>) -> Unit {

    override fun invoke(result: List<Photo>) {
        viewModel.photosLiveData.value = ViewState.Success(result)

        if (result.isEmpty()) {
            viewModel.loadPage(pageKey + (result.size + 1))
        } else if (result.size < ContentConfig.maxResults) {
            // For example, with pageSize 20 and 45 photos, ceil(2.25) is 3, so page 4 is
            // requested. An empty list takes the branch above and requests page 1.
            val count = ceil(result.size.toDouble() / ContentConfig.pageSize)
                .toInt()
            viewModel.loadPage(pageKey + (count + 1))
        }
    }
}
