/*
 * Fetches the remote ads settings from AdsRepository for a given URL and exposes the outcome
 * through adsLiveData. AdsJsonSuccessHandler or AdsJsonErrorHandler sets that outcome.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.domain.repository.AdsRepository
import com.weldenex.hdwallpaper.presentation.base.BaseViewModel
import com.weldenex.hdwallpaper.presentation.state.ViewState
import com.weldenex.hdwallpaper.utils.rx.SchedulerProvider
import io.reactivex.rxkotlin.plusAssign

class AdsJsonViewModel(
    private val adsJsonRepository: AdsRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * Built on first access by AdsLiveDataFactory.
     */
    val adsLiveData: MutableLiveData<ViewState<AdsJsonResponse>> by lazy(AdsLiveDataFactory)

    fun loadAdsJson(url: String) {
        // The request runs on the IO scheduler and delivers on the main thread, where setting
        // MutableLiveData.value is allowed. The subscription is kept in the inherited disposables.
        disposables += adsJsonRepository.getAdsJson(url)
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(AdsJsonSuccessHandler(this), AdsJsonErrorHandler(this))
    }
}
