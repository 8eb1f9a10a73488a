/*
 * Names an analytics event with optional string parameters and carries it across a Parcel. The
 * writer marks whether parameters exist with a 0/1 flag, then writes the count and key/value
 * pairs. The reader follows the same order and rebuilds a LinkedHashMap, so the order in which
 * pairs were written is kept. Two helpers build events without parameters.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

class StoryAnalyticEvent(
    val name: String,
    val params: Map<String, String>?
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryAnalyticEvent) return false

        if (name != other.name) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Null params hash as 0, the same as an empty map. equals still tells the two apart.
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryAnalyticEvent(name=$name, params=$params)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            // Flag 0 means null. An empty map writes flag 1 and count 0, so null and empty stay
            // distinct after the round trip.
            if (params == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(params.size)

                params.forEach { (key, value) ->
                    writeString(key)
                    writeString(value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StoryAnalyticEvent> {

        override fun createFromParcel(parcel: Parcel): StoryAnalyticEvent {
            return parcel.run {
                // The name precedes the null flag in the layout, so it must be read first.
                val name = readString()!!
                StoryAnalyticEvent(
                    name = name,
                    params = if (readInt() == 0) {
                        null
                    } else {
                        val paramsCount = readInt()
                        // The map is presized with the count. For a count of 2, the loop reads
                        // key, value, key, value.
                        val params = LinkedHashMap<String, String>(paramsCount)
                        repeat(paramsCount) {
                            // The key expression is evaluated before the value, which matches the
                            // write order of each pair.
                            params[readString()!!] = readString()!!
                        }
                        params
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<StoryAnalyticEvent?> = arrayOfNulls(size)

        /** An event without parameters. */
        fun fromName(name: String) = StoryAnalyticEvent(name, null)
    }

    object StoryAnalyticEventFactory {
        @JvmStatic
        fun create(name: String): StoryAnalyticEvent {
            return StoryAnalyticEvent(
                name = name,
                params = null
            )
        }
    }
}
