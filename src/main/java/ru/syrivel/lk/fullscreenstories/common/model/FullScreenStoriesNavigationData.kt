/*
 * Carries the index of the active story group and the list of groups as a Parcelable, with value
 * equality over both fields. Each group is written with its own class name by writeParcelable, so
 * reading restores each concrete GroupMetadata subclass. The writer and the creator must agree on
 * one field order.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

class FullScreenStoriesNavigationData(
    val activeGroupPosition: Int,
    val groups: List<GroupMetadata>
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullScreenStoriesNavigationData) return false

        if (activeGroupPosition != other.activeGroupPosition) return false
        if (groups != other.groups) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeGroupPosition
        result = 31 * result + groups.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullScreenStoriesNavigationData(activeGroupPosition=$activeGroupPosition, groups=$groups)"
    }

    /**
     * The layout is position, then group count, then each group. createFromParcel reads in exactly
     * this order, so adding or moving a field here needs the same change there, or every later
     * value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(activeGroupPosition)
            writeInt(groups.size)
            groups.forEach { writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<FullScreenStoriesNavigationData> {
        override fun createFromParcel(parcel: Parcel): FullScreenStoriesNavigationData {
            return parcel.run {
                FullScreenStoriesNavigationData(
                    activeGroupPosition = readInt(),
                    groups = List(readInt()) {
                        // The element class is resolved through this class's loader. The !! turns
                        // a null read into an exception, so a group list never holds null.
                        readParcelable<GroupMetadata>(FullScreenStoriesNavigationData::class.java.classLoader)!!
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<FullScreenStoriesNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
