/*
 * Wraps the private "my_app" shared preferences for int values: a read of a missing key gives 0,
 * and a save logs, then writes asynchronously with apply.
 */
package com.weldenex.hdwallpaper.data.pref

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

class PrefsManager(context: Context) {
    var prefs: SharedPreferences = context.getSharedPreferences("my_app",
            Context.MODE_PRIVATE
    );

    fun getInt(key: String) = prefs.getInt(key, 0)

    fun save(key:String,value:Int) {
        Timber.w("save ${value} to ${key}")
        prefs.edit().putInt(key, value).apply()
    }

}
