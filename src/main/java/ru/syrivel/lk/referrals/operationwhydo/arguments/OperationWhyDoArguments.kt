/*
 * Carries a referral detail model and patient data between Android components through a Parcel.
 * The hand-written CREATOR reads fields in the same order that writeToParcel writes them. The
 * model goes first as a nested parcelable, and the patient data follows inline through its own
 * writeToParcel.
 */
package ru.syrivel.lk.referrals.operationwhydo.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

class OperationWhyDoArguments(
    val model: ReferralDetailModel,
    val patientData: AppointmentPatientData,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OperationWhyDoArguments> = object : Parcelable.Creator<OperationWhyDoArguments> {
            // Reading must mirror writeToParcel. The !! throws if the model reads back null, and
            // the patient data is rebuilt from the remaining bytes with parcelableCreator.
            override fun createFromParcel(parcel: android.os.Parcel): OperationWhyDoArguments {
                return OperationWhyDoArguments(
                    parcel.readParcelable<ReferralDetailModel>(OperationWhyDoArguments::class.java.classLoader)!!,
                    parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OperationWhyDoArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeParcelable(model, flags)
        // This is written inline rather than with writeParcelable, so createFromParcel has to read
        // it with a creator and not with readParcelable.
        patientData.writeToParcel(dest, flags)
    }
}
