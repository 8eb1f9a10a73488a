/*
 * Parcelable holder for the dialog's position and banner data. writeToParcel and ArgumentsCreator
 * must keep the same field order: an int first, then the banner as a nested parcelable.
 */
package ru.syrivel.lk.dashboard.view.dialogs

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

class CuprumBannerCloseDialogArguments (
    val position: Int,
    val banner: CuprumBanner.Data,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ArgumentsCreator()

        class ArgumentsCreator: Parcelable.Creator<CuprumBannerCloseDialogArguments> {
            // Reads fields in write order, resolving the banner's class through this class's class
            // loader.
            override fun createFromParcel(parcel: Parcel) =
                CuprumBannerCloseDialogArguments(
                    parcel.readInt(),
                    parcel.readParcelable(CuprumBannerCloseDialogArguments::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<CuprumBannerCloseDialogArguments?> = arrayOfNulls(size)
        }
    }


    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(position)
            writeParcelable(banner, flags)
        }
    }
}
