/*
 * Hosts the home screen. The photo list fragment fills the container, and five header and drawer
 * buttons share one click listener class that tells them apart by index. The menu action adds the
 * parallax settings fragment on top of the grid and onto the back stack. Back therefore pops that
 * fragment first and only asks about exiting when nothing is left to pop. Views are looked up
 * through a small cache, so repeated lookups skip findViewById.
 */
package com.weldenex.hdwallpaper.presentation.main

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.presentation.base.BaseActivity
import com.weldenex.hdwallpaper.presentation.main.fragment.NavigationFragment
import com.weldenex.hdwallpaper.presentation.main.fragment.PhotoListFragment

/**
 * The photo grid with the drawer menu and the banner; back with nothing to pop asks to exit.
 */
class HomeActivity : BaseActivity() {

    override val layoutId = R.layout.activity_home

    private val viewCache = HashMap<Int, View?>()

    /**
     * getOrPut also runs the lookup again for an id cached as null, so a missing view is retried
     * on each call.
     */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The index is HomeMenuClickListener's action code.
        listOf(R.id.btnMenu, R.id.btnDisclaimer, R.id.btnSettings, R.id.btnShare, R.id.btnHome).forEachIndexed { action, id ->
            findCachedViewById(id)!!.setOnClickListener(HomeMenuClickListener(this, action))
        }
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would start a fresh list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, PhotoListFragment().apply {
                    // The album argument is the first search tag, lower-cased with the device's
                    // default locale.
                    arguments = Bundle().apply { putString("album", ContentConfig.searchTags[0].toLowerCase()) }
                })
                .commit()
        }
    }

    /**
     * The drawer is closed both when the menu action runs and after the interstitial in
     * HomeScreenAction.
     */
    fun closeDrawer() = (findCachedViewById(R.id.drawer_layout) as DrawerLayout).closeDrawers()

    /**
     * Opens the parallax settings over the grid (added, so the grid keeps its view); back returns to it.
     */
    fun handleMenuAction() {
        closeDrawer()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, NavigationFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // Popping takes priority, so a settings screen added by handleMenuAction closes before the
        // exit dialog can appear.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit)
        // The yes button gets a listener that holds both the dialog and the activity; no closes
        // only the dialog.
        dialog.findViewById<View>(R.id.btnYes).setOnClickListener(DialogDismissListener(dialog, this))
        dialog.findViewById<View>(R.id.btnNo).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
