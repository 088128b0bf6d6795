/*
 * Supplies a new, empty MutableLiveData for ads view states. AdsJsonViewModel passes it to lazy,
 * so adsLiveData is created on first access.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.presentation.state.ViewState

object AdsLiveDataFactory : () -> MutableLiveData<ViewState<AdsJsonResponse>> {

    override fun invoke(): MutableLiveData<ViewState<AdsJsonResponse>> {
        return MutableLiveData()
    }
}
