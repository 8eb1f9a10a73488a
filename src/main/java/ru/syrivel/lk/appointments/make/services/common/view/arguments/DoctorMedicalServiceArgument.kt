/*
 * Wraps a medical service and a doctor id as a bottom sheet cell argument whose label is the
 * service name, and moves both through a Parcel. writeToParcel writes the service first and the
 * doctor id second, and CREATOR reads them back in that same order to rebuild the argument.
 */
package ru.syrivel.lk.appointments.make.services.common.view.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

class DoctorMedicalServiceArgument(
    val service: MedicalServiceModel,
    val doctorId: Long
) : BottomSheetCellArgument(service.name) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(service, flags)
            writeLong(doctorId)
        }
    }

    companion object CREATOR : Parcelable.Creator<DoctorMedicalServiceArgument> {
        override fun createFromParcel(parcel: Parcel): DoctorMedicalServiceArgument {
            // Reads must follow the write order exactly. A null service read from the parcel fails
            // the non-null cast and throws instead of producing an argument.
            return DoctorMedicalServiceArgument(
                (parcel.readParcelable<MedicalServiceModel>(DoctorMedicalServiceArgument::class.java.classLoader) as MedicalServiceModel),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<DoctorMedicalServiceArgument?> {
            return arrayOfNulls(size)
        }
    }
}
