/*
 * Carries a doctor id and speciality text as a bottom-sheet cell argument that can travel through
 * a Parcel, also passing the speciality up to the base class.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.util

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class DoctorBottomSheetCellArgument(
    @JvmField val doctorId: Long,
    val doctorSpeciality: String
) : BottomSheetCellArgument(doctorSpeciality) {

    /**
     * Field order here must match createFromParcel: the long first, then the string. Swapping
     * either side misreads the data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(doctorId)
        dest.writeString(doctorSpeciality)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorBottomSheetCellArgument?> = object :
            Parcelable.Creator<DoctorBottomSheetCellArgument?> {
            override fun createFromParcel(source: Parcel): DoctorBottomSheetCellArgument {
                // A null from readString() makes the !! throw NullPointerException, so a parcel
                // without the string fails here.
                return DoctorBottomSheetCellArgument(source.readLong(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<DoctorBottomSheetCellArgument?> {
                return arrayOfNulls(size)
            }
        }
    }
}
