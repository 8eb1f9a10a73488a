/*
 * Bundles an ordered list of phases with a cycle label and an optional record id, and parcels them
 * by writing each phase inline behind a count.
 */
package ru.syrivel.lk.domain.dashboard.model.wrt

import android.os.Parcel
import android.os.Parcelable

data class EcoResultModel(val phases: List<EcoModel>, val cycle: String, val reproductologistMedicalRecordId: Int?): Parcelable {
    /**
     * Both no-data constructors yield an empty phase list, an empty cycle and a null record id.
     */
    constructor(): this(0)

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int): this(listOf(), "", null)

    /**
     * Phases are read with EcoModel.CREATOR directly because no class name is written per element;
     * two phases are stored as 2 followed by each phase's fields.
     */
    constructor(parcel: Parcel): this(
        List(parcel.readInt()) { EcoModel.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        if(parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list is written as its size followed by the elements
        parcel.writeInt(phases.size)
        phases.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(cycle)
        parcel.writeInt(if(reproductologistMedicalRecordId != null) { parcel.writeInt(1); reproductologistMedicalRecordId } else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EcoResultModel> {
            override fun createFromParcel(parcel: Parcel) = EcoResultModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<EcoResultModel>(size)
        }
    }
}
