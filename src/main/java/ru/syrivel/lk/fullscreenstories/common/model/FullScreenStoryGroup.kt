/*
 * Holds a transition name and its stories without any id, and moves them through a Parcel.
 * Equality and hashCode cover both fields. The parcel layout is name, story count, then each
 * story, and the creator reads in that order. A vararg constructor lets callers list stories
 * inline.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

class FullScreenStoryGroup(
    override val transitionName: String,
    override val stories: List<FullScreenStory>
) : GroupMetadata() {

    /**
     * Copies the vararg array into a list. FullScreenStoryGroup("n", a, b) holds [a, b], and
     * passing no stories gives an empty list.
     */
    constructor(
        transitionName: String,
        vararg stories: FullScreenStory
    ) : this(transitionName, stories.toList())

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullScreenStoryGroup) return false

        if (transitionName != other.transitionName) return false
        if (stories != other.stories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transitionName.hashCode()
        result = 31 * result + stories.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullScreenStoryGroup(transitionName=$transitionName, stories=$stories)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(transitionName)
            writeInt(stories.size)
            // Each story is written with its class name, so readParcelable can rebuild it later.
            stories.forEach { writeParcelable(it, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<FullScreenStoryGroup> {
        override fun createFromParcel(parcel: Parcel): FullScreenStoryGroup {
            return parcel.run {
                FullScreenStoryGroup(
                    transitionName = readString()!!,
                    stories = List(readInt()) {
                        readParcelable<FullScreenStory>(FullScreenStoryGroup::class.java.classLoader)!!
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<FullScreenStoryGroup?> {
            return arrayOfNulls(size)
        }
    }
}
