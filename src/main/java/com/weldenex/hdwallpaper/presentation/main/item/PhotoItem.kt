/*
 * Binds one photo into a grid cell. It loads the photo's thumbnail with Glide, showing a
 * placeholder until the image arrives, and passes the photo to the click callback given by the
 * creator.
 */
package com.weldenex.hdwallpaper.presentation.main.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.domain.Photo
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PhotoItem(
    @JvmField val photo: Photo,
    @JvmField val onClick: (Photo) -> Unit
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val photoView = viewHolder.itemView.findViewById<ImageView>(R.id.photo)
        val imageUrl: String? = photo.thumbnail
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(photoView.context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_image)
                .into(photoView)
        } else {
            // A reused view holder drops the previous photo's image.
            photoView.setImageDrawable(null)
        }
        // Set on every bind, so a recycled view calls back with the photo now bound rather than an
        // earlier one.
        viewHolder.itemView.setOnClickListener {
            onClick(photo)
        }
    }

    override fun getLayout() = R.layout.item_row_photo

    companion object {
        private const val NO_FLAGS = 0
    }
}
