package com.weldenex.hdwallpaper.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same shape as the photo table; id 0 makes a new row with an automatic key.
 */
@Entity(tableName = "favorite") data class FavoriteEntity(
        @JvmField @PrimaryKey(autoGenerate = true)
        @ColumnInfo val id: Int,
        @JvmField
        @ColumnInfo(name = "photo_id") val photoId: String,
        @JvmField
        @ColumnInfo val album: String,
        @JvmField
        @ColumnInfo val created: String,
        @JvmField
        @ColumnInfo val path: String,
        @JvmField
        @ColumnInfo(name = "thumb") val thumbnail: String
)
