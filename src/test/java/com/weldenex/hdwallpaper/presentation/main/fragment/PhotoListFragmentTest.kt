/*
 * Exercises the photo grid on HomeActivity against the Room store and the test server. Stored rows
 * are shown in pages with a native ad after each. Tapping a photo shows an interstitial and opens
 * the preview, and new rows rebuild the grid from its first page. An album with no rows fetches
 * boards 1 and 2 once each. waitFor polls for the asynchronous loads, and layOut gives the
 * RecyclerView a real size so it binds holders and can scroll.
 */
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
    fun gridPagesStoredPhotosWithAdsTapOpensPreviewAndEmptyAlbumFetchesBoardsEachOnce() {
        resetSettings()
        ContentConfig.searchTags = listOf("stored")
        ContentConfig.maxResults = 45
        val koin = GlobalContext.get()
        val dao = koin.get<PhotoDao>()
        // Inserts on a new thread and joins it, so the rows exist before the next step.
        val store = { rows: IntRange -> thread { dao.insertAll(rows.map { PhotoEntity(photoId = "p$it", album = "stored", created = "$it", path = "", thumbnail = "") }) }.join() }
        // Rows 10 to 54 are 45 photos, equal to maxResults.
        store(10..54)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        e(home)
        val grid = home.findViewById<RecyclerView>(R.id.rvPhoto)
        val adapter = grid.adapter as GroupAdapter<*>
        val ads = { (0 until adapter.itemCount).filter { adapter.getItem(it) is NativeAdItem } }
        waitFor { adapter.itemCount.takeIf { it > 0 } }
        // The asserts fit pages of 20 with an ad after each: photos at 0–19, an ad at 20, photos
        // at 21–40 and an ad at 41, so 42 items hold 40 photos.
        assertEquals(listOf(20, 41), ads())
        val layOut = {
            grid.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            grid.layout(0, 0, 480, 800)
        }
        layOut()
        assertEquals(42, adapter.itemCount)

        val interstitial = AdController.mAdManager.h().interstitialAd!!
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNotSame(interstitial, AdController.mAdManager.h().interstitialAd)
        val preview = shadowOf(home).nextStartedActivity
        assertEquals(PreviewParallaxActivity::class.java.name, preview.component!!.className)
        assertEquals((adapter.getItem(0) as PhotoItem).photo, preview.getParcelableExtra<Photo>("photo"))

        grid.scrollBy(0, 10_000)
        // Scrolling to the end loads the last 5 of the 45 photos and one more ad: 42 + 5 puts the
        // ad at 47, for 48 items in all.
        assertEquals(listOf(20, 41, 47), ads())
        assertEquals(48, adapter.itemCount)

        // New rows refill the grid: pages 0 and 1 once each, then scrolling goes on with page 2.
        store(55..64)
        waitFor { adapter.itemCount.takeIf { it != 48 } }
        assertEquals(listOf(20, 41), ads())
        layOut()
        grid.scrollBy(0, 10_000)
        // With 55 rows, page 2 holds the 15 photos at 42–56 and its ad lands at 57; a set of 55
        // distinct ids shows that no photo was loaded twice.
        assertEquals(listOf(20, 41, 57), ads())
        assertEquals(55, (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? PhotoItem)?.photo?.photoId }.toSet().size)

        // An empty album, its tag as written in the config: board 1 (6 photos, shorter than pageSize) then board 2.
        ContentConfig.searchTags = listOf("Sunset Sky")
        ContentConfig.maxResults = 12
        val fetched = Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rvPhoto).adapter as GroupAdapter<*>
        val ids = { (0 until fetched.itemCount).mapNotNull { (fetched.getItem(it) as? PhotoItem)?.photo?.photoId } }
        waitFor { ids().takeIf { it.size >= 12 } }
        assertEquals((1..2).flatMap { b -> (1..6).map { "sunset-sky$b-photo$it" } }, ids().sorted())
        // Both boards are saved under the album sunset-sky, so 6 + 6 gives 12 rows.
        assertEquals(12, dao.countByAlbum("sunset-sky").subscribeOn(Schedulers.io()).blockingGet())
    }
}
