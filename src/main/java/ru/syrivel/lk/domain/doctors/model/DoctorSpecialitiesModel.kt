/*
 * Holds a doctor's specialities as separate adult and child lists and returns one of them for a
 * given patient type. Both lists are written to a Parcel in a fixed order, which createFromParcel
 * reads back.
 */
package ru.syrivel.lk.domain.doctors.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.patientType.PatientType

data class DoctorSpecialitiesModel(
    val adult: List<String>,
    val child: List<String>
): Parcelable {

    /**
     * Every type other than ADULT gets the child list.
     */
    fun specialitiesFor(type: PatientType) = if (type == PatientType.ADULT) adult else child

    companion object CREATOR : Parcelable.Creator<DoctorSpecialitiesModel> {
        override fun createFromParcel(parcel: Parcel) = DoctorSpecialitiesModel(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DoctorSpecialitiesModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(adult)
        dest.writeStringList(child)
    }
}
