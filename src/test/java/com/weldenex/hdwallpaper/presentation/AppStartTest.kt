/*
 * Checks the state left by application start-up: Koin resolves the repository to the data-layer
 * implementation and builds both view models, Timber has at least one tree, and an
 * AppOpenAdManager is among the activity lifecycle callbacks.
 */
package com.weldenex.hdwallpaper.presentation

import com.lazygeniouz.aoa.AppOpenAdManager
import com.weldenex.hdwallpaper.AppTestBase
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import com.weldenex.hdwallpaper.presentation.viewmodel.AdsJsonViewModel
import com.weldenex.hdwallpaper.presentation.viewmodel.HomeViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import timber.log.Timber

class AppStartTest : AppTestBase() {

    @Test
    fun onCreateStartsKoinTimberAndAppOpenAds() {
        val koin = GlobalContext.get()
        assertTrue(koin.get<PhotoRepository>() is com.weldenex.hdwallpaper.data.repository.PhotoRepository)
        koin.get<HomeViewModel>()
        koin.get<AdsJsonViewModel>()
        assertTrue(Timber.treeCount > 0)
        // Application keeps its registered lifecycle callbacks in a private list, which is read
        // here by reflection.
        val callbacks = ReflectionHelpers.getField<List<Any>>(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")
        assertTrue(callbacks.any { it is AppOpenAdManager })
    }
}
