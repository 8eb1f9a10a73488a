/*
 * Carries one PaymentsDepositModel through a Parcel: writeToParcel writes it as a single nested
 * parcelable, and ArgumentsCreator reads that one value back in the same order to rebuild the
 * arguments.
 */
package ru.syrivel.lk.payments.deposit.details.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel

class DepositDetailsArguments(val deposit: PaymentsDepositModel) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(deposit, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<DepositDetailsArguments> {
        /**
         * Reading uses this class's class loader so the nested deposit type can be resolved, and
         * the !! throws NullPointerException if the parcel held no deposit.
         */
        override fun createFromParcel(parcel: Parcel): DepositDetailsArguments {
            return DepositDetailsArguments(
                parcel.readParcelable<PaymentsDepositModel>(DepositDetailsArguments::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DepositDetailsArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepositDetailsArguments> = ArgumentsCreator()
    }
}
