/*
 * Room DAO for favorites; it offers only the inherited replacing bulk insert.
 */
package com.weldenex.hdwallpaper.data.db.dao

import androidx.room.Dao
import com.weldenex.hdwallpaper.data.db.entity.FavoriteEntity

@Dao
interface FavoriteDao : BaseDao<FavoriteEntity>
