/*
 * Wraps a referral detail model so it can travel in a Bundle as a Parcelable. The model is written
 * as a nested parcelable, and the creator exposed through CREATOR reads it back.
 */
package ru.syrivel.lk.referrals.operationcare.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

class OperationCareArguments(
    val model: ReferralDetailModel
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(model, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<OperationCareArguments> {
        override fun createFromParcel(parcel: Parcel): OperationCareArguments {
            // This reads with this class's class loader, and the !! throws if the parcel held
            // null, so a restored instance always has a model.
            return OperationCareArguments(
                parcel.readParcelable(OperationCareArguments::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OperationCareArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ArgumentsCreator()
    }
}
