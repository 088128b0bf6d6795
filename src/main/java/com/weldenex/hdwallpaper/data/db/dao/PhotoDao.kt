/*
 * Room DAO for photo rows: a stream of one album's rows, sorted by the created text in descending
 * order, which Room re-emits when the table changes, plus a one-time row count for that album.
 */
package com.weldenex.hdwallpaper.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.weldenex.hdwallpaper.data.db.entity.PhotoEntity
import io.reactivex.Flowable as b
import io.reactivex.Single as m

@Dao
interface PhotoDao : BaseDao<PhotoEntity> {

    @Query("SELECT * FROM photo WHERE album = :album ORDER BY created DESC")
    fun observeByAlbum(album: String): b<List<PhotoEntity>>

    @Query("SELECT COUNT(rowid) FROM photo WHERE album = :album")
    fun countByAlbum(album: String): m<Int>
}
