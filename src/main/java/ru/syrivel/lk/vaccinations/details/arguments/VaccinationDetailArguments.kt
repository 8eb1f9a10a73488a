/*
 * Passes a vaccination id, an infection type and an analytics source through a Parcel as a long
 * followed by two strings, with the enum stored by its name.
 */
package ru.syrivel.lk.vaccinations.details.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class VaccinationDetailArguments(val vaccinationId: Long, val infectionType: String, val source: AnalyticsEventsFactory.VaccinationSource) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VaccinationDetailArguments> {
        /**
         * Reading fails with an exception if either string is null, or if the stored name matches
         * no VaccinationSource constant, for example after a constant is renamed.
         */
        override fun createFromParcel(parcel: Parcel) = VaccinationDetailArguments(
            parcel.readLong(),
            parcel.readString()!!,
            AnalyticsEventsFactory.VaccinationSource.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<VaccinationDetailArguments?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(vaccinationId)
        out.writeString(infectionType)
        out.writeString(source.name)
    }
}
