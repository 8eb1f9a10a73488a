/*
 * Carries a diabetes diagnosis and an EHR model to DiabetesFragment as a Parcelable. Values are
 * read by position, so the constructor must read them in the order writeToParcel writes them:
 * diagnosis first, then ehrModel.
 */
package ru.syrivel.lk.recommendations.diagnosis.diabetes

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

data class DiabetesFragmentArguments(
    val diagnosis: PotentialDiagnosis.Diabetes,
    val ehrModel: EhrModel
) : Parcelable {

    /**
     * Both reads use this class's loader. The !! throws NullPointerException if either value comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DiabetesFragmentArguments::class.java.classLoader)!!,
        parcel.readParcelable(DiabetesFragmentArguments::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(diagnosis, flags)
        parcel.writeParcelable(ehrModel, flags)
    }

    override fun describeContents(): Int {
        // Zero flags no special contents such as file descriptors.
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<DiabetesFragmentArguments> {

        override fun createFromParcel(parcel: Parcel): DiabetesFragmentArguments {
            return DiabetesFragmentArguments(parcel)
        }

        override fun newArray(size: Int): Array<DiabetesFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }
}
