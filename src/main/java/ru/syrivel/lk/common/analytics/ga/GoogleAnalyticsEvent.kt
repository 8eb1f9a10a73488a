/*
 * Carries an analytics event name with string parameters through an Android Parcel. writeToParcel
 * writes the name, the pair count, then each key and value, and CREATOR reads that same sequence
 * back, so both sides must change together.
 */
package ru.syrivel.lk.common.analytics.ga

import android.os.Parcel
import android.os.Parcelable

class GoogleAnalyticsEvent(
        val name: String,
        val params: Map<String, String>
) : android.os.Parcelable {

    constructor(name: String) : this(name, emptyMap())

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            // For params {a=1, b=2} this writes 2, then "a", "1", "b", "2".
            writeInt(params.size)
            params.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleAnalyticsEvent> {

            override fun createFromParcel(parcel: Parcel): GoogleAnalyticsEvent {
                return GoogleAnalyticsEvent(name = parcel.readString(), params = parcel.readInt().let { sizeOfParams ->
                    LinkedHashMap<String, String>(sizeOfParams).apply {
                        repeat(sizeOfParams) {
                            var key = parcel.readString()
                            var value = parcel.readString()
                            this[key] = value
                        }
                    }
                })
            }

            override fun newArray(size: Int) = arrayOfNulls<GoogleAnalyticsEvent>(size)
        }
    }
}
