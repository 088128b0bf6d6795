/*
 * Holds one photo's id, album, creation text, path and thumbnail, and makes it Parcelable by hand:
 * writeToParcel writes the five strings in field order and PhotoCreator reads them back in that
 * same order.
 */
package com.weldenex.hdwallpaper.domain

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val photoId: String = "",
    val album: String = "",
    val created: String = "",
    @JvmField
    val path: String = "",
    val thumbnail: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(photoId)
        out.writeString(album)
        out.writeString(created)
        out.writeString(path)
        out.writeString(thumbnail)
    }

    class PhotoCreator : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            // Each read is asserted non-null, so the read order must match writeToParcel, and a
            // parcel with a null or missing string makes this throw.
            return Photo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Android finds this static CREATOR field by name when unparcelling Photo, so it must stay
         * a JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = PhotoCreator()
    }

}
