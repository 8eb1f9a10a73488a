/*
 * Wraps a single PotentialDiagnosis for the endometriosis hint dialog so it can be stored in a
 * Parcel. The diagnosis is written as one Parcelable, and HintDialogArgumentsCreator, published as
 * CREATOR, reads it back; unlike EndometriosisArguments, it accepts any PotentialDiagnosis
 * subtype.
 */
package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

class EndometriosisHintDialogArguments(
    val diagnosis: PotentialDiagnosis
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(diagnosis, flags)
    }

    class HintDialogArgumentsCreator : Parcelable.Creator<EndometriosisHintDialogArguments> {

        override fun createFromParcel(parcel: Parcel): EndometriosisHintDialogArguments {
            // This class's loader resolves the concrete PotentialDiagnosis subtype, and a null
            // entry fails at !!.
            val diagnosis = parcel.readParcelable<PotentialDiagnosis>(EndometriosisHintDialogArguments::class.java.classLoader)!!
            return EndometriosisHintDialogArguments(diagnosis)
        }

        override fun newArray(size: Int): Array<EndometriosisHintDialogArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndometriosisHintDialogArguments> = HintDialogArgumentsCreator()
    }
}
