/*
 * Carries an examination's medical id and source as a Parcelable so they can travel in a bundle.
 * Writing wraps the id in a MedicalId and stores the source by its enum name, and the CREATOR
 * reads those two values back in the same order.
 */
package ru.syrivel.lk.examinations.detail.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.ExaminationSource
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId

class ExaminationDetailArguments(val medicalId: String, val source: ExaminationSource) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        dest(out, flags)
    }

    private fun dest(out: Parcel, flags: Int) {
        // createFromParcel reads in this same order, the id first and then the source name, so
        // both sides must change together.
        out.writeParcelable(MedicalId(medicalId), flags)
        out.writeString(source.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExaminationDetailArguments> = object : Parcelable.Creator<ExaminationDetailArguments> {
            override fun createFromParcel(parcel: Parcel): ExaminationDetailArguments {
                val medicalId = parcel.readParcelable<MedicalId>(ExaminationDetailArguments::class.java.classLoader)
                // valueOf throws if the stored name matches no ExaminationSource constant, and
                // `!!` throws if the string is null.
                val source = ExaminationSource.valueOf(parcel.readString()!!)
                return ExaminationDetailArguments(medicalId!!.id, source)
            }

            override fun newArray(size: Int) = arrayOfNulls<ExaminationDetailArguments>(size)
        }
    }
}
