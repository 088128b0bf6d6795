package com.weldenex.hdwallpaper.presentation.main.fragment

import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.dravivan.myadslibrary.AdController
import com.dravivan.myadslibrary.nativeitem.NativeAdItem
import com.google.firebase.crashlytics.internal.persistence.e
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.data.db.dao.PhotoDao
import com.weldenex.hdwallpaper.data.db.entity.PhotoEntity
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.presentation.main.HomeActivity
import com.weldenex.hdwallpaper.presentation.main.PreviewParallaxActivity
import com.weldenex.hdwallpaper.presentation.main.item.PhotoItem
import com.weldenex.hdwallpaper.presentation.resetSettings
import com.weldenex.hdwallpaper.presentation.state.ViewState
import com.weldenex.hdwallpaper.presentation.viewmodel.HomeViewModel
import com.xwray.groupie.GroupAdapter
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

class PhotoListFragmentTest : AppTestBase() {

    @Test
    fun gridPagesStoredPhotosWithAdsTapOpensPreviewAndEmptyAlbumFetchesBoard() {
        resetSettings()
        ContentConfig.searchTags = listOf("stored")
        ContentConfig.maxResults = 25
        val koin = GlobalContext.get()
        val dao = koin.get<PhotoDao>()
        thread { dao.insertAll((10..34).map { PhotoEntity(photoId = "p$it", album = "stored", created = "$it", path = "", thumbnail = "") }) }.join()

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        e(home)
        val grid = home.findViewById<RecyclerView>(R.id.rvPhoto)
        val adapter = grid.adapter as GroupAdapter<*>
        val ads = { (0 until adapter.itemCount).filter { adapter.getItem(it) is NativeAdItem } }
        waitFor { adapter.itemCount.takeIf { it > 0 } }
        assertEquals(listOf(10, 21), ads())
        grid.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        grid.layout(0, 0, 480, 800)
        assertEquals(22, adapter.itemCount)

        val interstitial = AdController.mAdManager.h().interstitialAd!!
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNotSame(interstitial, AdController.mAdManager.h().interstitialAd)
        val preview = shadowOf(home).nextStartedActivity
        assertEquals(PreviewParallaxActivity::class.java.name, preview.component!!.className)
        assertEquals((adapter.getItem(0) as PhotoItem).photo, preview.getParcelableExtra<Photo>("photo"))

        grid.scrollBy(0, 10_000)
        assertEquals(listOf(10, 21, 27), ads())
        assertEquals(28, adapter.itemCount)

        ContentConfig.maxResults = 6
        val viewModel = koin.get<HomeViewModel>()
        viewModel.loadPhotos("sunset sky")
        waitFor { (viewModel.photosLiveData.value as? ViewState.Success)?.data?.takeIf { it.size == 6 } }
        assertEquals(6, dao.countByAlbum("sunset-sky").subscribeOn(Schedulers.io()).blockingGet())
    }
}
