package com.weldenex.hdwallpaper.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Row of the photo table; id 0 makes a new row with an automatic key. photo_id is not unique, so a
 * photo may repeat across rows.
 */
@Entity(tableName = "photo")
data class PhotoEntity(
        @JvmField
        @PrimaryKey(autoGenerate = true) @ColumnInfo val id: Int = 0,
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
