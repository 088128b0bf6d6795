/*
 * Declares per-album photo access: a Flowable stream of the album's photos, an Observable lookup
 * by id, and a one-shot count.
 */
package com.weldenex.hdwallpaper.domain.repository

import com.weldenex.hdwallpaper.domain.Photo
import io.reactivex.Flowable as b
import io.reactivex.Observable as i
import io.reactivex.Single as m

interface PhotoRepository {
    fun observePhotos(album: String): b<List<Photo>>

    fun getPhoto(album: String, photoId: String): i<List<Photo>>

    fun getPhotoCount(album: String): m<Int>

}
