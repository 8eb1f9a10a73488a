/*
 * Moves a referral detail model and patient appointment data through a Parcel as one object.
 * writeToParcel writes the model as a nested parcelable and then the patient data's fields inline,
 * and CREATOR reads them back in the same order, so the two sides must change together.
 */
package ru.syrivel.lk.referrals.operationcost.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

class OperationCostArguments(
    val model: ReferralDetailModel,
    val patientData: AppointmentPatientData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(model, flags)
        // Written inline with no class header, so the reader must call the creator directly rather
        // than readParcelable.
        patientData.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationCostArguments> =
            object : Parcelable.Creator<OperationCostArguments> {
                override fun createFromParcel(parcel: Parcel): OperationCostArguments {
                    // The model is never written as null, so the not-null assertion only fails on
                    // a corrupted or mismatched parcel.
                    return OperationCostArguments(
                        model = parcel.readParcelable<ReferralDetailModel>(
                            OperationCostArguments::class.java.classLoader
                        )!!,
                        patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<OperationCostArguments?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
