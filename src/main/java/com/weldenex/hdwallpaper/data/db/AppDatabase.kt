/*
 * Room database with the photo and favorite tables at schema version 1; each abstract accessor
 * returns the DAO that Room generates for one table.
 */
package com.weldenex.hdwallpaper.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.weldenex.hdwallpaper.data.db.dao.FavoriteDao
import com.weldenex.hdwallpaper.data.db.dao.PhotoDao
import com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity
import com.weldenex.hdwallpaper.data.db.entity.PhotoEntity

@Database(entities = [PhotoEntity::class, FavoriteEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun photoDao(): PhotoDao
    abstract fun favoriteDao(): FavoriteDao
}
