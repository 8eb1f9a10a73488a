/*
 * Describes a story group with a numeric id, a shared-element transition name and its stories, and
 * moves it through a Parcel. Equality and hashCode cover all three fields. The writer stores the
 * id, name, story count and each story. The creator reads them back in the same order, so the two
 * must change together.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

class FullScreenStoriesRemoteGroup(
    val groupId: Long,
    override val transitionName: String,
    override val stories: List<FullScreenStory>
) : GroupMetadata() {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullScreenStoriesRemoteGroup) return false

        if (groupId != other.groupId) return false
        if (transitionName != other.transitionName) return false
        if (stories != other.stories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        // Each step multiplies the running result by 31 before adding the next field's hash. Field
        // order therefore affects the result, and equal groups always hash alike.
        result = 31 * result + transitionName.hashCode()
        result = 31 * result + stories.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullScreenStoriesRemoteGroup(groupId=$groupId, transitionName=$transitionName, stories=$stories)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The id comes first in the layout. This sets this parcel apart from
            // FullScreenStoryGroup's, which begins with the name.
            writeLong(groupId)
            writeString(transitionName)
            writeInt(stories.size)
            stories.forEach { writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<FullScreenStoriesRemoteGroup> {
        override fun createFromParcel(parcel: Parcel): FullScreenStoriesRemoteGroup {
            return parcel.run {
                FullScreenStoriesRemoteGroup(
                    groupId = readLong(),
                    transitionName = readString()!!,
                    stories = List(readInt()) {
                        // The story class is resolved through this class's loader. A null read
                        // fails via !!.
                        readParcelable<FullScreenStory>(FullScreenStoriesRemoteGroup::class.java.classLoader)!!
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<FullScreenStoriesRemoteGroup?> {
            return arrayOfNulls(size)
        }
    }
}
