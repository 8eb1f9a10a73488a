/*
 * Carries a home-screen tab across Android parcel boundaries, writing only the tab's enum name and
 * rebuilding the tab from that name when it is read back.
 */
package ru.syrivel.lk.navigation

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.home.navigation.HomeNavigationTab

/**
 * Интент обратной навигации к вкладке домашнего экрана.
 *
 * @property backToTab Вкладка, переход к которой необходимо выполнить.
 */
class BackNavigationIntent(val backToTab: HomeNavigationTab) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackNavigationIntent> {
            // A missing string fails at the non-null assertion, and a name not in
            // HomeNavigationTab makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) =
                BackNavigationIntent(HomeNavigationTab.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<BackNavigationIntent?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backToTab.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
