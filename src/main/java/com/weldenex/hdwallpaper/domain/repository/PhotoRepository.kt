package com.weldenex.hdwallpaper.domain.repository

import com.weldenex.hdwallpaper.domain.Photo
import io.reactivex.b
import io.reactivex.i
import io.reactivex.m

/**
 * Every query is keyed by album; getPhoto still yields a list.
 */
interface PhotoRepository {
    fun observePhotos(album: String): b<List<Photo>>

    fun getPhoto(album: String, photoId: String): i<List<Photo>>

    fun getPhotoCount(album: String): m<Int>

}
