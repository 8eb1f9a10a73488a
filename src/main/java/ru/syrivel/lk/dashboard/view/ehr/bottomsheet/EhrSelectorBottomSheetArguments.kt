/*
 * Passes the current EHR id and the list of EHR models through a Parcel. writeToParcel writes the
 * id wrapped in EhrId, then the list size, then each model. The CREATOR reads them back in exactly
 * that order.
 */
package ru.syrivel.lk.dashboard.view.ehr.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class EhrSelectorBottomSheetArguments(
    val ehrId: Long,
    val ehrs: List<EhrModel>
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(EhrId(ehrId), flags)
        // The count comes before the items so the reader knows how many to read. For 3 EHRs, this
        // writes the int 3 and then three parcelables.
        out.writeInt(ehrs.size)
        ehrs.forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EhrSelectorBottomSheetArguments> = EhrSelectorArgumentsCreator()
    }

    class EhrSelectorArgumentsCreator : Parcelable.Creator<EhrSelectorBottomSheetArguments> {
        override fun createFromParcel(parcel: Parcel): EhrSelectorBottomSheetArguments {
            // This class's loader resolves the EhrId and EhrModel classes while reading.
            val loader = EhrSelectorBottomSheetArguments::class.java.classLoader
            // The !! throws NullPointerException if a null parcelable is read.
            val ehrId = parcel.readParcelable<EhrId>(loader)!!.value
            val ehrs = (0 until parcel.readInt()).map {
                parcel.readParcelable<EhrModel>(loader)!!
            }
            return EhrSelectorBottomSheetArguments(ehrId, ehrs)
        }

        override fun newArray(size: Int): Array<EhrSelectorBottomSheetArguments?> {
            return arrayOfNulls(size)
        }
    }
}
