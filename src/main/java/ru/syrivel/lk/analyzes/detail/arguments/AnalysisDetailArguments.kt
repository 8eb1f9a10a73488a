/*
 * Carries an analysis id and its AnalysisSource between screens as a Parcelable. The write and
 * read order must match: the id goes first, wrapped in a MedicalId, then the source by its enum
 * name.
 */
package ru.syrivel.lk.analyzes.detail.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.AnalysisSource
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId

class AnalysisDetailArguments(
        val id: String,
        val source: AnalysisSource
) : Parcelable {

    class ArgumentsCreator : Parcelable.Creator<AnalysisDetailArguments> {

        /**
         * The !! throws if the MedicalId was read back as null. valueOf throws if the stored name
         * matches no AnalysisSource constant.
         */
        override fun createFromParcel(parcel: Parcel) = AnalysisDetailArguments(
                parcel.readParcelable<MedicalId>(AnalysisDetailArguments::class.java.classLoader)!!.id,
                AnalysisSource.valueOf(parcel.readString())
        )

        override fun newArray(size: Int): Array<AnalysisDetailArguments?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(MedicalId(id), flags)
        writeString(source.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalysisDetailArguments> = ArgumentsCreator()
    }
}
