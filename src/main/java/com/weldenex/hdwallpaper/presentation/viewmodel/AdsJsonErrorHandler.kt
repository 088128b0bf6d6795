/*
 * Publishes a failed ads-settings load to the view model's adsLiveData as a ViewState.Error that
 * wraps the thrown error.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import com.weldenex.hdwallpaper.presentation.state.ViewState

class AdsJsonErrorHandler(
    private val viewModel: AdsJsonViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.adsLiveData.value = ViewState.Error(error)
    }
}
