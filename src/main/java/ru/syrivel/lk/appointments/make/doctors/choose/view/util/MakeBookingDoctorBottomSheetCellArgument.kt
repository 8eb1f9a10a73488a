/*
 * Has the same shape as the other doctor cell argument but is a separate type for the booking
 * flow. It holds a doctor id and a speciality, gives the speciality to the base class as well, and
 * is written to and restored from a Parcel.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.util

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class MakeBookingDoctorBottomSheetCellArgument(
    @JvmField val doctorId: Long,
    val doctorSpeciality: String
) : BottomSheetCellArgument(doctorSpeciality) {

    /**
     * Writes the long and then the string, and createFromParcel reads them back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(doctorId)
        dest.writeString(doctorSpeciality)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MakeBookingDoctorBottomSheetCellArgument?> = object : Parcelable.Creator<MakeBookingDoctorBottomSheetCellArgument?> {

            override fun createFromParcel(source: Parcel): MakeBookingDoctorBottomSheetCellArgument {
                // The !! makes a missing speciality string fail at once with NullPointerException
                // instead of building an argument with null text.
                return MakeBookingDoctorBottomSheetCellArgument(source.readLong(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<MakeBookingDoctorBottomSheetCellArgument?> {
                return arrayOfNulls(size)
            }

        }
    }
}
