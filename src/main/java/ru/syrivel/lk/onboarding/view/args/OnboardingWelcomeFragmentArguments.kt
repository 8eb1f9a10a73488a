/*
 * Parcels the welcome screen's optional guest arguments with the same layout as the outer pager
 * arguments that wrap it. A null value becomes a single 0. Otherwise a 1 is written and the guest
 * object's fields follow in place, and createFromParcel reads them back by calling
 * GuestFragmentArguments.CREATOR right after the flag.
 */
package ru.syrivel.lk.onboarding.view.args

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.guest.view.GuestFragmentArguments

class OnboardingWelcomeFragmentArguments (
    val arguments: GuestFragmentArguments? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingWelcomeFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): OnboardingWelcomeFragmentArguments {
            return OnboardingWelcomeFragmentArguments(
                if (parcel.readInt() == 0) null
                else GuestFragmentArguments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingWelcomeFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the nested arguments follow
        if (arguments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            arguments.writeToParcel(parcel, flags)
        }
    }
}
