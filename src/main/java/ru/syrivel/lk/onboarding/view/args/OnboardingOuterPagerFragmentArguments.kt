/*
 * Moves the outer onboarding pager's optional welcome arguments through a Parcel. writeToParcel
 * puts an int flag first, 0 when absent and 1 when present, and then lets the nested object append
 * its own fields. createFromParcel reads that flag before it calls the nested creator, so both
 * sides must keep this exact order.
 */
package ru.syrivel.lk.onboarding.view.args

import android.os.Parcel
import android.os.Parcelable

class OnboardingOuterPagerFragmentArguments (
    val arguments: OnboardingWelcomeFragmentArguments? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OnboardingOuterPagerFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): OnboardingOuterPagerFragmentArguments {
            return OnboardingOuterPagerFragmentArguments(
                if (parcel.readInt() == 0) null
                else OnboardingWelcomeFragmentArguments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OnboardingOuterPagerFragmentArguments?> {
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
