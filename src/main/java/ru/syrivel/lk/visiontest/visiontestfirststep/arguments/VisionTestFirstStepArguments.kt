/*
 * Wraps the patient data passed into the first vision-test step as a Parcelable. Both writing and
 * reading are delegated to AppointmentPatientData's own parcel format, so what writeToParcel
 * writes is exactly what PatientDataCreator reads back.
 */
package ru.syrivel.lk.visiontest.visiontestfirststep.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class VisionTestFirstStepArguments(
        val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Only the patient data is written, so the creator can read the whole parcel as one
            // AppointmentPatientData.
            patientData.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisionTestFirstStepArguments> = PatientDataCreator()
    }

    class PatientDataCreator : Parcelable.Creator<VisionTestFirstStepArguments> {

        override fun createFromParcel(parcel: Parcel): VisionTestFirstStepArguments {
            // Reading must stay in step with writeToParcel; any field added there has to be read
            // here in the same order.
            return VisionTestFirstStepArguments(
                    patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisionTestFirstStepArguments?> {
            return arrayOfNulls(size)
        }
    }
}
