/*
 * Describes one phase with an id, title, PAST/CURRENT/FUTURE status and optional details, and
 * writes these to a Parcel in a fixed order.
 */
package ru.syrivel.lk.domain.dashboard.model.wrt

import android.os.Parcel
import android.os.Parcelable

data class EcoModel(val id: Int, val title: String, val status: Status, val details: EcoPhaseDetails?): Parcelable {
    enum class Status { PAST, CURRENT, FUTURE }

    /**
     * Reads fields in exactly the order writeToParcel writes them; an unrecognised status name
     * makes valueOf throw, and details come back as whichever EcoPhaseDetails subclass was
     * written, or null.
     */
    constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readString()!!,
        Status.valueOf(parcel.readString()!!),
        parcel.readParcelable(EcoModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(status.name)
        parcel.writeParcelable(details, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EcoModel> {
            override fun createFromParcel(parcel: Parcel) = EcoModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<EcoModel>(size)
        }
    }
}
