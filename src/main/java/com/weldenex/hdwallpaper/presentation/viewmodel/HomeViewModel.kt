/*
 * Loads wallpaper photos for the home screen through PhotoRepository. loadPhotos observes an album
 * and hands each emitted list to LoadPhotosCallback, which publishes it in photosLiveData and may
 * call loadPage. loadPage triggers a fetch of one page and passes the returned list to
 * EmptyListHandler, which ignores it. Errors from both paths end in onError.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import com.weldenex.hdwallpaper.presentation.base.BaseViewModel
import com.weldenex.hdwallpaper.presentation.state.ViewState
import com.weldenex.hdwallpaper.utils.rx.SchedulerProvider
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class HomeViewModel(
    private val photoRepository: PhotoRepository,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    val photosLiveData = MutableLiveData<ViewState<List<Photo>>>()

    fun loadPage(pageKey: String) {
        // The creator name comes from ContentConfig as set by AdsJsonSuccessHandler, and the page
        // key is lowercased before the request.
        disposables += photoRepository.getPhoto(ContentConfig.creatorName, pageKey.toLowerCase())
            .observeOn(schedulerProvider.mainThread())
            .subscribeOn(schedulerProvider.ioThread())
            .subscribe(
                EmptyListHandler,
                ::onError
            )
    }

    fun loadPhotos(album: String) {
        disposables += photoRepository.observePhotos(album)
            .subscribeOn(schedulerProvider.ioThread())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(LoadPhotosCallback(this, album), ErrorCallback(this))
    }

    fun onError(error: Throwable) {
        // Logs only when at least one Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d(error.localizedMessage)
        }
    }
}
