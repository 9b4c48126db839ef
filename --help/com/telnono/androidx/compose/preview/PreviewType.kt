package com.telnono.androidx.compose.preview

import android.os.Parcel
import android.os.Parcelable

enum class PreviewType : Parcelable {
    Image,Video;

    /**
     * Describes the kinds of special objects contained in this Parcelable instance's marshaled representation. For example, if the object will include a file descriptor in the output of [.writeToParcel], the return value of this method must include the [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled by this Parcelable object instance. 0 is the default value, and means there are no file descriptors in the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant's name is stored, not its ordinal. Reordering constants keeps existing
        // parcels readable, but renaming one breaks reading them.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewType> = Creator()
    }

    class Creator : Parcelable.Creator<PreviewType> {
        override fun createFromParcel(parcel: Parcel): PreviewType {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and !!
            // throws if the string is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreviewType?> {
            return arrayOfNulls(size)
        }
    }
}
