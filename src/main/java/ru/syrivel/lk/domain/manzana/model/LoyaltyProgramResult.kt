/*
 * Models the outcome of loading the loyalty program: Ok carrying the program, Error with an
 * optional code and message, Disabled, or Undefined, which sits outside Status. Each variant
 * implements Parcelable with its own creator. The singletons Disabled and Undefined write one
 * placeholder int, and their creators read it and return the same object, so identity checks and
 * when-branches still match after unparcelling.
 */
package ru.syrivel.lk.domain.manzana.model

import android.os.Parcel
import android.os.Parcelable

sealed class LoyaltyProgramResult : Parcelable {

    sealed class Status : LoyaltyProgramResult() {

        data class Ok(val program: LoyaltyProgram) : Status() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Delegates to the program's own Parcelable. OkCreator reads it back with Ok's
                // class loader, and !! rejects a null.
                parcel.writeParcelable(program, flags)
            }

            class OkCreator : Parcelable.Creator<Ok> {
                override fun createFromParcel(parcel: Parcel) = Ok(
                    program = parcel.readParcelable(Ok::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Ok>(size)
            }

            companion object {
                @JvmField
                val CREATOR = OkCreator()
            }
        }

        /**
         * Not a data class, so two Errors with equal code and message are not equal and get no
         * generated toString.
         */
        class Error(val errorCode: String?, val errorMessage: String?) : Status() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Either string may be null. writeString and readString carry null through, and
                // ErrorCreator reads them in this same order.
                parcel.writeString(errorCode)
                parcel.writeString(errorMessage)
            }

            class ErrorCreator : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel) =
                    Error(parcel.readString(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Error>(size)
            }

            companion object {
                @JvmField
                val CREATOR = ErrorCreator()
            }
        }

        object Disabled : Status() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            class DisabledCreator : Parcelable.Creator<Disabled> {
                override fun createFromParcel(parcel: Parcel): Disabled {
                    parcel.readInt()
                    return Disabled
                }

                override fun newArray(size: Int) = arrayOfNulls<Disabled>(size)
            }

            @JvmField
            val CREATOR = DisabledCreator()
        }
    }

    object Undefined : LoyaltyProgramResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class UndefinedCreator : Parcelable.Creator<Undefined> {
            override fun createFromParcel(parcel: Parcel): Undefined {
                parcel.readInt()
                return Undefined
            }

            override fun newArray(size: Int) = arrayOfNulls<Undefined>(size)
        }

        @JvmField
        val CREATOR = UndefinedCreator()
    }
}
