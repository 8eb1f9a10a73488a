/*
 * Wraps the one BankCard that the delete-card dialog needs so it can travel in a Bundle.
 * writeToParcel stores the card as a nested Parcelable. CREATOR, exposed to Java as a static field
 * through @JvmField, rebuilds the wrapper by reading that card back.
 */
package ru.syrivel.lk.bankcard.dialogs.delete

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.bankcard.model.BankCard

class DeleteBankCardDialogArguments(
    val card: BankCard
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeParcelable(card, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<DeleteBankCardDialogArguments> {

        override fun createFromParcel(parcel: Parcel): DeleteBankCardDialogArguments {
            // The !! throws a NullPointerException if the parcel yields null, because card cannot
            // be null.
            return DeleteBankCardDialogArguments(
                card = parcel.readParcelable(DeleteBankCardDialogArguments::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DeleteBankCardDialogArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = ArgumentsCreator()
    }
}
