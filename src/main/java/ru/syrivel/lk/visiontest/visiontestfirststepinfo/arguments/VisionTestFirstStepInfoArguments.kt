/*
 * Carries the patient data given to the vision test info screen through an Android Parcel. It
 * writes the data with the data's own writeToParcel and restores it in CREATOR with the
 * parcelize-generated creator for AppointmentPatientData.
 */
package ru.syrivel.lk.visiontest.visiontestfirststepinfo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class VisionTestFirstStepInfoArguments(
  val patientData: AppointmentPatientData
): Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    // createFromParcel reads back exactly this one object, so both sides must stay in step.
    patientData.writeToParcel(out, flags)
  }

  override fun describeContents() = 0

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<VisionTestFirstStepInfoArguments> {
      override fun createFromParcel(parcel: Parcel) =
        VisionTestFirstStepInfoArguments(
          patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
        )

      override fun newArray(size: Int): Array<VisionTestFirstStepInfoArguments?> = arrayOfNulls(size)
    }
  }
}
