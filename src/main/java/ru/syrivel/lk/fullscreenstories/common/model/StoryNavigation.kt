/*
 * Describes a story action that opens an app screen, optionally with an analytics event, and
 * parcels itself by hand. The screen is written with writeParcelable and read back with !!, so it
 * must never be null. The event follows a 0/1 flag and is written inline through its own
 * writeToParcel.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.button.OnboardingButtonNavigationScreen

data class StoryNavigation(
    val screen: OnboardingButtonNavigationScreen,
    override val analyticEvent: StoryAnalyticEvent?
) : StoryAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screen, flags)
        if (analyticEvent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Because the event is written inline, no class name is stored, so the reader has to
            // call StoryAnalyticEvent.CREATOR directly rather than readParcelable.
            analyticEvent.writeToParcel(out, flags)
        }
    }

    class NavigationCreator : Parcelable.Creator<StoryNavigation> {
        override fun createFromParcel(parcel: Parcel): StoryNavigation = StoryNavigation(
            screen = parcel.readParcelable(StoryNavigation::class.java.classLoader)!!,
            analyticEvent = if (parcel.readInt() == 0) null else StoryAnalyticEvent.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out StoryNavigation?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * This is the static CREATOR field that Android requires for rebuilding the action from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoryNavigation> = NavigationCreator()
    }
}
