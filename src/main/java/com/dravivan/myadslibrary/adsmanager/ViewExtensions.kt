/*
 * Small view helpers: one makes a view visible, the other loads an image URL into an ImageView
 * through Glide.
 */
package com.dravivan.myadslibrary.adsmanager

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

fun ImageView.loadImage(url: String) {
    Glide.with(context).load(url).into(this)
}
