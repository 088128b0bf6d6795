package com.weldenex.hdwallpaper.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * photo_id is the key, so there is one row per photo. id is stored but need not be unique.
 */
@Entity(tableName = "favorites") data class FavoriteEntity(
        @ColumnInfo val id: Int,
        @PrimaryKey @ColumnInfo(name = "photo_id") val photoId: String,
        @ColumnInfo val album: String,
        @ColumnInfo val created: String,
        @ColumnInfo(name = "img_url") val imageUrl: String,
        @ColumnInfo(name = "img_thumb_url") val imageThumbUrl: String
)
