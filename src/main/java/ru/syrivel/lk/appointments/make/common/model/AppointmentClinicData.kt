package ru.syrivel.lk.appointments.make.common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize


@Parcelize
data class AppointmentClinicData(
    val clinicId: List<Long>?
) : Parcelable {

    /**
     * Lets callers pass a single optional id; listOfNotNull converts it to list form.
     */
    constructor(clinicId: Long?) : this(listOfNotNull(clinicId))
}
