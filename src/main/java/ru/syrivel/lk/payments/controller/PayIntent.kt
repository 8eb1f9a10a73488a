/*
 * Describes how the user chose to pay: SberPay, a saved card by id, a new card or an UnknownCard.
 * Each variant carries a writeOffBonus, and the card variants also carry a needSave flag. Each
 * variant is Parcelable by hand: writeToParcel puts fields in a fixed order and its CREATOR reads
 * them back in that same order, so the two must change together. Booleans are stored as an Int, 1
 * for true and 0 for false.
 */
package ru.syrivel.lk.payments.controller

import android.os.Parcel
import android.os.Parcelable

sealed class PayIntent : Parcelable {
    data class SberPay(
        val writeOffBonus: Int,
    ) : PayIntent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(writeOffBonus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SberPay> {
            override fun createFromParcel(parcel: Parcel): SberPay {
                return SberPay(
                    writeOffBonus = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SberPay?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BankCard(
        val cardId: String,
        val writeOffBonus: Int,
    ) : PayIntent() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The String goes before the Int to match the read order in createFromParcel; a null
            // String read there fails the non-null assertion.
            parcel.writeString(cardId)
            parcel.writeInt(writeOffBonus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BankCard> {
            override fun createFromParcel(parcel: Parcel): BankCard {
                return BankCard(
                    cardId = parcel.readString()!!,
                    writeOffBonus = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BankCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class NewBankCard(
        val writeOffBonus: Int,
        val needSave: Boolean,
    ) : PayIntent() {
        // needSave comes first in hashing and in the string form.
        override fun hashCode(): Int {
            // Example: needSave = true and writeOffBonus = 50 give 1 * 31 + 50 = 81. Equal values
            // give equal hashes, which keeps this consistent with equals.
            return (if (needSave) 1 else 0) * 31 + writeOffBonus
        }

        override fun toString(): String {
            return "NewBankCard(needSave=$needSave, writeOffBonus=$writeOffBonus)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (needSave) 1 else 0)
            parcel.writeInt(writeOffBonus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NewBankCard> {
            override fun createFromParcel(parcel: Parcel): NewBankCard {
                // Named arguments are evaluated in the order written, so needSave is read first,
                // matching writeToParcel; any non-zero Int counts as true.
                return NewBankCard(
                    needSave = parcel.readInt() != 0,
                    writeOffBonus = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NewBankCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UnknownCard(
        val writeOffBonus: Int,
        val needSave: Boolean,
    ) : PayIntent() {
        // needSave comes first in hashing and in the string form.
        override fun hashCode(): Int {
            // Same formula as NewBankCard: needSave = false and writeOffBonus = 20 give 20 for
            // both types, but equals still tells the two types apart.
            return (if (needSave) 1 else 0) * 31 + writeOffBonus
        }

        override fun toString(): String {
            return "UnknownCard(needSave=$needSave, writeOffBonus=$writeOffBonus)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (needSave) 1 else 0)
            parcel.writeInt(writeOffBonus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UnknownCard> {
            override fun createFromParcel(parcel: Parcel): UnknownCard {
                // The layout is identical to NewBankCard's, so only the CREATOR used decides which
                // type comes back.
                return UnknownCard(
                    needSave = parcel.readInt() != 0,
                    writeOffBonus = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UnknownCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
