/*
 * Defines a closed set of seven singleton screen targets that can be carried through Android
 * Parcels, for example in Intent extras or Bundles. Each object writes one int marker of 1, and
 * its nested Creator reads that int back and returns the same singleton instead of building a new
 * instance. The marker is identical for all seven, so the parcel contents do not pick the subtype
 * on unparceling; the CREATOR that reads it does.
 */
package ru.syrivel.lk.domain.common.button

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, a when over these targets can be exhaustive. Adding an object means giving it its
 * own CREATOR, describeContents and writeToParcel, since the base class declares none.
 */
sealed class FaqNavigationScreen() : Parcelable {
    object Profile : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()

        /**
         * Returns 0 because nothing written holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The 1 is only a placeholder payload with no identity. createFromParcel must read
            // exactly one int so the parcel position stays aligned with whatever follows.
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                // The value is discarded. Returning the existing singleton keeps identity, so
                // equality checks and when branches still match after a round trip.
                parcel.readInt()
                return Profile
            }

            /**
             * Used when an array of these is read; slots start null and are then filled by
             * createFromParcel.
             */
            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Same one-int layout and singleton return as Profile; each object below repeats it unchanged.
     */
    object Contacts : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Contacts> {
            override fun createFromParcel(parcel: Parcel): Contacts {
                parcel.readInt()
                return Contacts
            }

            override fun newArray(size: Int): Array<Contacts?> {
                return arrayOfNulls(size)
            }
        }

    }

    object Payments : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Payments> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Payments> {
            override fun createFromParcel(parcel: Parcel): Payments {
                parcel.readInt()
                return Payments
            }

            override fun newArray(size: Int): Array<Payments?> {
                return arrayOfNulls(size)
            }
        }

    }

    object Referrals : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Referrals> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Referrals> {
            override fun createFromParcel(parcel: Parcel): Referrals {
                parcel.readInt()
                return Referrals
            }

            override fun newArray(size: Int): Array<Referrals?> {
                return arrayOfNulls(size)
            }
        }

    }

    object Appointments : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Appointments> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Appointments> {
            override fun createFromParcel(parcel: Parcel): Appointments {
                parcel.readInt()
                return Appointments
            }

            override fun newArray(size: Int): Array<Appointments?> {
                return arrayOfNulls(size)
            }
        }

    }

    object Summary : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Summary> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Summary> {
            override fun createFromParcel(parcel: Parcel): Summary {
                parcel.readInt()
                return Summary
            }

            override fun newArray(size: Int): Array<Summary?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The last target, which also round-trips as a single int and comes back as itself.
     */
    object Feedback : FaqNavigationScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<Feedback> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel): Feedback {
                parcel.readInt()
                return Feedback
            }

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }

    }
}
