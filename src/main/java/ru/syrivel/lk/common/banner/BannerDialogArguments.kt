/*
 * Bundles the banner text with an optional subtitle and title so they can be passed as one
 * Parcelable argument.
 */
package ru.syrivel.lk.common.banner

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable

class BannerDialogArguments(
        val banner: SpannableStringParcelable,
        val subtitle: String?,
        val title: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written banner, subtitle, title, and createFromParcel must read them in this
        // same order.
        out.writeParcelable(banner, flags)
        out.writeString(subtitle)
        out.writeString(title)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerDialogArguments> {

            override fun createFromParcel(parcel: Parcel) = BannerDialogArguments(
                    banner = parcel.readParcelable(BannerDialogArguments::class.java.classLoader)!!,
                    subtitle = parcel.readString(),
                    title = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<BannerDialogArguments>(size)
        }
    }
}
