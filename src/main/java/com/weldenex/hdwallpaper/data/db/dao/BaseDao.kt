/*
 * Shared bulk insert for DAOs; any row with a clashing primary key is replaced.
 */
package com.weldenex.hdwallpaper.data.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(objs: Iterable<T>)
}
