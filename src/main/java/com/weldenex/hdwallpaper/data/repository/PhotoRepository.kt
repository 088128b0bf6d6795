/*
 * Serves photos per album from the local database and refreshes them from the remote board
 * listing, saving each fetched list. Before any album name reaches the DAO or the API, every space
 * in it becomes a hyphen. getPhoto maps the response pins to Photo objects and then writes them
 * into the database before subscribers receive them.
 */
package com.weldenex.hdwallpaper.data.repository

import com.weldenex.hdwallpaper.data.db.dao.FavoriteDao
import com.weldenex.hdwallpaper.data.db.dao.PhotoDao
import com.weldenex.hdwallpaper.data.db.entity.PhotoEntity
import com.weldenex.hdwallpaper.data.remote.service.ApiService
import com.weldenex.hdwallpaper.domain.Photo
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository as IPhotoRepository
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class PhotoRepository(
    private val apiService: ApiService,
    private val photoDao: PhotoDao,
    private val favoriteDao: FavoriteDao
) : IPhotoRepository {

    override fun getPhotoCount(album: String): Single<Int> {
        // Each single space becomes one hyphen, so "City Night" is counted as "City-Night".
        return photoDao.countByAlbum(" ".toRegex().replace(album, "-"))
    }

    override fun observePhotos(album: String): Flowable<List<Photo>> {
        val nativeAlbum = " ".toRegex().replace(album, "-")
        return photoDao.observeByAlbum(nativeAlbum)
            .map { entities ->
                entities.map { entity ->
                    Photo(
                        photoId = entity.photoId,
                        album = entity.album,
                        created = entity.created,
                        path = entity.path,
                        thumbnail = entity.thumbnail
                    )
                }
            }
    }

    override fun getPhoto(username: String, album: String): Observable<List<Photo>> {
        val nativeAlbum = " ".toRegex().replace(album, "-")
        return apiService.getPhoto(username, nativeAlbum)
            .map {
                // Every pin becomes one Photo. The board description goes into the created field,
                // and the album keeps the caller's original spelling with its spaces.
                it.data.pins.map { photo ->
                    val description = it.data.board.description
                    // Both URLs come from the 564x image by swapping the size segment:
                    // ".../564x/a.jpg" gives ".../1200x/a.jpg" for the full image and
                    // ".../474x/a.jpg" for the thumbnail.
                    Photo(
                        photoId = photo.id,
                        album = album,
                        created = description,
                        path = photo.images.x564.url.replace("564x", "1200x"),
                        thumbnail = photo.images.x564.url.replace("564x", "474x")
                    )
                }
            }
            .doOnNext {
                val listEntities = it.map { photo ->
                    val photoAlbum = "\\d+$".toRegex().replace(photo.album, "")
                    PhotoEntity(
                        photoId = photo.photoId,
                        album = " ".toRegex().replace(photoAlbum, "-"),
                        created = photo.created,
                        path = photo.path,
                        thumbnail = photo.thumbnail
                    )
                }
                // Runs on the emitting thread before the list reaches the subscriber. An exception
                // thrown here turns into an onError for the stream.
                photoDao.insertAll(listEntities)
            }
    }
}
