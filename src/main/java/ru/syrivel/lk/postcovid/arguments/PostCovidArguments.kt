/*
 * Wraps one EhrModel so it can be passed through a Parcel. writeToParcel writes only that model,
 * and CREATOR rebuilds the wrapper by reading it back with this class's class loader.
 */
package ru.syrivel.lk.postcovid.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class PostCovidArguments(
    val ehrModel: EhrModel
) : Parcelable {

    override fun describeContents() =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(ehrModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PostCovidArguments> {

        override fun createFromParcel(parcel: Parcel): PostCovidArguments {
            // The !! throws if the parcel yields null, so the parcel must hold a non-null model
            // written by writeToParcel.
            return PostCovidArguments(parcel.readParcelable<EhrModel>(PostCovidArguments::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PostCovidArguments?> {
            return arrayOfNulls(size)
        }
    }
}
