package com.weldenex.hdwallpaper.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The key column is literally named rowid. photo_id is not unique, so a photo may repeat across
 * rows. The indexes serve the album filter and created ordering.
 */
@Entity(tableName = "photos", indices = [Index(value = ["album"]), Index(value = ["created"])])
data class PhotoEntity(
        @PrimaryKey @ColumnInfo(name = "rowid") val id: Int,
        @ColumnInfo(name = "photo_id") val photoId: String,
        @ColumnInfo val album: String,
        @ColumnInfo val created: String,
        @ColumnInfo(name = "img_url") val imageUrl: String,
        @ColumnInfo(name = "img_thumb_url") val imageThumbUrl: String
)
