/*
 * Stores and reads Int values by key in a private SharedPreferences file named "my_app".
 */
package com.dravivan.myadslibrary.utils

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

class PreferencesStore(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("my_app", Context.MODE_PRIVATE)

    /**
     * A key that has never been saved reads as 0.
     */
    fun getInt(key: String) = prefs.getInt(key, 0)

    fun saveInt(key: String, value: Int) {
        if (Timber.treeCount > 0)
            Timber.e( "save $value$key")

        val editor = prefs.edit()

        editor.putInt(key, value)

        // apply() writes to disk in the background, but getInt sees the new value at once.
        editor.apply()
    }
}
