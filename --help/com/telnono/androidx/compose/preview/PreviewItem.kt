package com.telnono.androidx.compose.preview

import android.os.Parcel
import android.os.Parcelable

/**
 * Parceled as two strings in a fixed order: the url, then the type name written by PreviewType.
 */
class PreviewItem(val url: String, val type: PreviewType = PreviewType.Image) : Parcelable {

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor in the output of [.writeToParcel], the return value of this method must include the [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable object instance. 0 is the default value, and means there are no file descriptors in the Parcel.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads url first and then the type.
        out.writeString(url)
        type.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewItem> = Creator()
    }

    class Creator : Parcelable.Creator<PreviewItem> {
        override fun createFromParcel(parcel: Parcel): PreviewItem {
            // The !! throws if the url string is null, and the type is read from the same parcel,
            // right after the url.
            return PreviewItem(parcel.readString()!!, PreviewType.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PreviewItem?> {
            return arrayOfNulls(size)
        }
    }

}
