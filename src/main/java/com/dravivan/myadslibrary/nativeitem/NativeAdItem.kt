/*
 * Groupie list item that shows one native ad from either AdMob or StartApp. Each public
 * constructor pairs the ad with its matching ADMOB or STARTAPP tag. getLayout uses that tag to
 * choose the row layout. bindViews then casts the stored ad back to its SDK type and fills that
 * layout's views. In the AdMob branch the asset views are attached to the NativeAdView before
 * setNativeAd. In the StartApp branch the card is registered for clicks after its fields are
 * filled.
 */
package com.dravivan.myadslibrary.nativeitem

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dravivan.myadslibrary.adsmanager.loadImage
import com.dravivan.myadslibrary.adsmanager.show
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.weldenex.hdwallpaper.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

/**
 * The constructor is private so that an ad can only be stored with the tag its public constructor
 * supplies, which keeps every later cast valid.
 */
class NativeAdItem private constructor(private val ad: Any, private val viewType: Int) : Item() {
    companion object {
        const val ADMOB = 0
        const val STARTAPP = 1

    }

    constructor (nativeAd: NativeAd) : this(nativeAd, ADMOB)
    constructor (nativeAd: NativeAdDetails) : this(nativeAd, STARTAPP)


    /**
     * Both branches call bindViews, so the real choice between SDKs is made there.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        when (viewType) {
            ADMOB -> {
                bindViews(viewHolder)
            }
            else -> bindViews(viewHolder)
        }

    }

    fun bindViews(viewHolder: GroupieViewHolder) {
        when (viewType) {
            ADMOB -> {
                val adView = viewHolder.containerView.findViewById<NativeAdView>(R.id.nativeAdView)
                adView.mediaView =
                    viewHolder.containerView.findViewById<MediaView>(R.id.ad_media)
                adView.callToActionView =
                    viewHolder.containerView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
                adView.iconView = viewHolder.containerView.findViewById<ImageView>(R.id.ad_app_icon)

                // After this cast the compiler treats ad as a NativeAd for the rest of the branch.
                // A missing call-to-action hides the button but keeps its space (INVISIBLE), while
                // a missing icon is removed from the layout entirely (GONE).
                if ((ad as NativeAd).callToAction == null) {
                    adView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView!!.show()
                    (adView.callToActionView as Button).text = ad.callToAction
                }

                if (ad.icon == null) {
                    adView.iconView!!.visibility = View.GONE
                } else {
                    // Glide loads the icon drawable into the same ad_app_icon view that was
                    // registered as iconView, caching it on disk.
                    Glide.with(viewHolder.containerView.context).load(ad.icon!!.drawable)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(viewHolder.containerView.findViewById<ImageView>(R.id.ad_app_icon))
                }

                // setNativeAd comes last, after every asset view has been assigned and filled.
                adView.setNativeAd(ad)
            }
            else -> {
                if (Timber.treeCount > 0)
                    Timber.e(ad.toString())
                // A null image URL is replaced with an empty string before it is passed to
                // loadImage.
                viewHolder.containerView.findViewById<AppCompatImageView>(R.id.imageAd).loadImage(
                    (ad as NativeAdDetails).imageUrl ?: ""
                )

                // The title container is made visible and filled, and the stars are set, only when
                // the ad has a title.
                if (ad.title != null) {
                    viewHolder.containerView.findViewById<LinearLayoutCompat>(R.id.titleContainer)
                        .visibility = View.VISIBLE
                    viewHolder.containerView.findViewById<AppCompatTextView>(R.id.txtTitle).text =
                        ad.title
                    viewHolder.containerView.findViewById<RatingBar>(R.id.ad_stars).rating =
                        ad.rating

                }

                // The label depends on isApp: true gives "Install" and false gives "Open".
                viewHolder.containerView.findViewById<Button>(R.id.button).text =
                    if (ad.isApp) "Install" else "Open"


                // The whole card is registered, with the button as its clickable view, after its
                // content has been set.
                ad.registerViewForInteraction(
                    viewHolder.containerView.findViewById<CardView>(R.id.card),
                    listOf(viewHolder.containerView.findViewById<Button>(R.id.button))
                )
            }
        }


    }

    /**
     * ADMOB maps to the AdMob row layout. Any other tag, which here means STARTAPP, maps to the
     * StartApp layout, which holds the ids that the else branch of bindViews looks up.
     */
    override fun getLayout(): Int = when (viewType) {
        ADMOB -> R.layout.item_row_native_ad
        else -> R.layout.native_startapp_layout
    }
}
