/*
 * Parcelable value holding a banner key and its text, either of which may be null, with equality
 * and hash based on both fields.
 */
package com.bp.mobile.bpme.cmslibrary.ui.imagebanner

import android.os.Parcel
import android.os.Parcelable
import shared.ParcelableState

class ImageBannerState(
    @JvmField val imageKey: String?,
    @JvmField val imageText: String?
) : ParcelableState {

    /**
     * Reads in the same order writeToParcel writes, key first and then text; changing either order
     * swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageBannerState) return false

        if (imageKey != other.imageKey) return false
        if (imageText != other.imageText) return false

        return true
    }

    /**
     * Null counts as 0: a null key with text "a" gives 31*0+97 = 97.
     */
    override fun hashCode(): Int {
        var result = imageKey?.hashCode() ?: 0
        result = 31 * result + (imageText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageBannerState(MediaBrowserCompat\$CustomActionResultReceiver=$imageKey, IconCompatParcelizer=$imageText)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageKey)
        parcel.writeString(imageText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unmarshaller through a static field named CREATOR, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<ImageBannerState> {
        override fun createFromParcel(parcel: Parcel): ImageBannerState {
            return ImageBannerState(parcel)
        }

        /**
         * Elements start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ImageBannerState?> {
            return arrayOfNulls(size)
        }
    }
}
