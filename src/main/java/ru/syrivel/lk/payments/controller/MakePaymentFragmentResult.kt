/*
 * Defines the Parcelable outcomes a payment screen can report: a success that wraps a
 * PaymentExternalResult, or a stateless already-processed marker. Each variant writes itself and
 * is restored through its own CREATOR, so it can travel inside a Bundle.
 */
package ru.syrivel.lk.payments.controller

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.payments.PaymentExternalResult

sealed class MakePaymentFragmentResult : Parcelable {
    data class PaymentSuccess(
        val result: PaymentExternalResult,
    ) : MakePaymentFragmentResult() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the result together with its class name, which the reader needs in order to
            // choose the right creator.
            parcel.writeParcelable(result, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentSuccess> {
            override fun createFromParcel(parcel: Parcel): PaymentSuccess {
                // Reads the result with this class's loader; the non-null assertion throws if a
                // null result comes back.
                return PaymentSuccess(
                    result = parcel.readParcelable<PaymentExternalResult>(PaymentSuccess::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PaymentSuccess?> {
                return arrayOfNulls(size)
            }
        }
    }

    object AlreadyProcessed : MakePaymentFragmentResult() {
        // The singleton has no state; a marker value is written in its place.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AlreadyProcessed> = object : Parcelable.Creator<AlreadyProcessed> {
            override fun createFromParcel(parcel: Parcel): AlreadyProcessed {
                // Consumes the marker so the parcel position matches what was written, then
                // returns the singleton so identity checks still hold.
                parcel.readInt()
                return AlreadyProcessed
            }

            override fun newArray(size: Int): Array<AlreadyProcessed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
