/*
 * Holds a potential diagnosis and an EHR model as one Parcelable value. It writes both to a parcel
 * and reads them back in the same order through CREATOR.
 */
package ru.syrivel.lk.recommendations.diagnosis.landing.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

internal class TargetAppointmentsLandingArguments(
    val diagnosis: PotentialDiagnosis,
    val ehrModel: EhrModel
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The diagnosis is written first and ehrModel second, and createFromParcel reads them in this
     * order. Changing one order without the other would swap the values or fail to read them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(diagnosis, flags)
        out.writeParcelable(ehrModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TargetAppointmentsLandingArguments> {
        override fun createFromParcel(parcel: Parcel): TargetAppointmentsLandingArguments {
            return TargetAppointmentsLandingArguments(
                parcel.readParcelable(TargetAppointmentsLandingArguments::class.java.classLoader)!!,
                parcel.readParcelable(TargetAppointmentsLandingArguments::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TargetAppointmentsLandingArguments?> {
            return arrayOfNulls(size)
        }
    }
}
