/*
 * Tests two view model rules by calling the callbacks directly. HomeViewModel's photo callback
 * posts every result; it asks the repository for a further board after results below maxResults,
 * but not after a full one. AdsJsonViewModel's success handler posts the ads response and takes
 * maxResults from it, unless its photo count is zero.
 */
package com.weldenex.hdwallpaper.presentation.viewmodel

import com.google.gson.Gson
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.data.remote.response.AdsJsonResponse
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import com.weldenex.hdwallpaper.presentation.state.ViewState
import com.weldenex.hdwallpaper.utils.rx.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

class ViewModelRulesTest : AppTestBase(), KoinComponent {

    @Test
    fun nextPageRequestedOnlyForShortResults() {
        ContentConfig.pageSize = 50
        ContentConfig.maxResults = 100
        val keys = mutableListOf<String>()
        // The fake repository only records the photoId keys it is asked for, and returns nothing.
        val repo = object : PhotoRepository {
            override fun observePhotos(album: String) = Flowable.empty<List<Photo>>()
            override fun getPhotoCount(album: String) = Single.just(0)
            override fun getPhoto(album: String, photoId: String): Observable<List<Photo>> {
                keys += photoId
                return Observable.empty()
            }
        }
        val vm = HomeViewModel(repo, SchedulerProvider())
        for (n in listOf(0, 6, 60, 100)) {
            // The album name is given with capitals; the recorded keys come back lower-cased with
            // the page number appended.
            LoadPhotosCallback(vm, "Sunset Sky").invoke(List(n) { Photo() })
            assertEquals(n, (vm.photosLiveData.value as ViewState.Success).data.size)
        }
        // empty -> key+1; 6 -> ceil(6/50) = 1 -> 2; 60 -> ceil(60/50) = 2 -> 3; full -> nothing.
        assertEquals(listOf("sunset sky1", "sunset sky2", "sunset sky3"), keys)
    }

    @Test
    fun adsJsonKeepsMaxResultsWhenPhotoCountIsZero() {
        val json = Gson().fromJson(File("stubs/pins/ads.json").readText(), AdsJsonResponse::class.java)
        val vm = AdsJsonViewModel(get(), SchedulerProvider())
        ContentConfig.maxResults = 77
        // A zero photo count must leave maxResults at 77, while the full file sets it to 12.
        AdsJsonSuccessHandler(vm).invoke(json.copy(initJumlahPhoto = 0))
        assertEquals(77, ContentConfig.maxResults)
        assertEquals(ViewState.Success(json.copy(initJumlahPhoto = 0)), vm.adsLiveData.value)
        AdsJsonSuccessHandler(vm).invoke(json)
        assertEquals(12, ContentConfig.maxResults)
        // ContentConfig is shared state, so the value other tests start from is put back.
        ContentConfig.maxResults = 100
    }
}
