/*
 * Once onComplete fires, opens PreviewParallaxActivity for the chosen photo, passing it under the
 * "photo" extra. requireActivity throws if the fragment is no longer attached.
 */
package com.weldenex.hdwallpaper.presentation.main.fragment

import com.dravivan.myadslibrary.CompletionCallback
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.presentation.main.PreviewParallaxActivity
import org.jetbrains.anko.startActivity

class PhotoClickAction(private val fragment: PhotoListFragment,
                       private val photo: Photo) : CompletionCallback {

    override fun onComplete() {

        fragment.requireActivity().startActivity<PreviewParallaxActivity>("photo" to photo)
    }
}
