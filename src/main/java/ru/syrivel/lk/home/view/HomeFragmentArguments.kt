/*
 * Carries optional bottom navigation data as fragment arguments through a Parcel. The writer puts
 * a presence flag of 0 or 1, followed by the data only when present, and ParcelCreator reads them
 * in the same order.
 */
package ru.syrivel.lk.home.view

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.domain.common.parcelizeCreator

class HomeFragmentArguments(var data: BottomNavigationIntentData? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copied to a local because a var property cannot be smart-cast after the null check.
        val data = data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<HomeFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): HomeFragmentArguments {
            // Any nonzero flag is taken as data present.
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                parcelizeCreator<BottomNavigationIntentData>().createFromParcel(parcel)
            }
            return HomeFragmentArguments(data)
        }

        override fun newArray(size: Int): Array<HomeFragmentArguments?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeFragmentArguments> = ParcelCreator()
    }
}
