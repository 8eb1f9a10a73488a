/*
 * Carries the referral detail and the patient data into the operation-doctors screen as a
 * hand-written Parcelable.
 */
package ru.syrivel.lk.referrals.operationdoctors.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

class OperationDoctorsArguments(
    val model: ReferralDetailModel,
    val patientData: AppointmentPatientData,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(model, flags)
        // patientData is written without a class header, so createFromParcel must read the model
        // first and then call AppointmentPatientData's creator directly. Changing this order
        // breaks reading.
        patientData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OperationDoctorsArguments> {
        /**
         * A null model in the parcel makes the !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            OperationDoctorsArguments(
                parcel.readParcelable<ReferralDetailModel>(OperationDoctorsArguments::class.java.classLoader)!!,
                parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<OperationDoctorsArguments?> = arrayOfNulls(size)
    }
}
