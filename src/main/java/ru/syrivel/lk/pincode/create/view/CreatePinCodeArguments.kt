/*
 * Carries the PIN activation source into the create screen as a Parcelable, writing only the enum
 * constant's name.
 */
package ru.syrivel.lk.pincode.create.view

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.PinCodeActivationSource

class CreatePinCodeArguments(val activationSource: PinCodeActivationSource) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activationSource.name)
    }

    class Creator : Parcelable.Creator<CreatePinCodeArguments> {
        /**
         * valueOf throws if the stored name matches no constant, and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) =
            CreatePinCodeArguments(PinCodeActivationSource.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<CreatePinCodeArguments?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePinCodeArguments> = Creator()
    }
}
