/*
 * Bundles an endometriosis diagnosis with an EhrModel so both can travel together through a
 * Parcel, such as in fragment arguments. writeToParcel writes diagnosis and then ehrModel, and
 * ArgumentsCreator, exposed as CREATOR, reads them back in that same order to rebuild the object.
 */
package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

class EndometriosisArguments(
    val diagnosis: PotentialDiagnosis.Endometriosis,
    val ehrModel: EhrModel
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(diagnosis, flags)
        parcel.writeParcelable(ehrModel, flags)
    }

    class ArgumentsCreator : Parcelable.Creator<EndometriosisArguments> {

        override fun createFromParcel(parcel: Parcel): EndometriosisArguments {
            // Reads must follow the write order, and !! turns a null entry into a
            // NullPointerException instead of building arguments with a missing field.
            val diagnosis = parcel.readParcelable<PotentialDiagnosis.Endometriosis>(EndometriosisArguments::class.java.classLoader)!!
            val ehrModel = parcel.readParcelable<EhrModel>(EndometriosisArguments::class.java.classLoader)!!
            return EndometriosisArguments(diagnosis, ehrModel)
        }

        override fun newArray(size: Int): Array<EndometriosisArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndometriosisArguments> = ArgumentsCreator()
    }
}
