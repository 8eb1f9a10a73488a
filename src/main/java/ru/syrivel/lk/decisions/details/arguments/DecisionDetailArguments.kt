/*
 * Carries the decision detail screen's inputs, an id string and a DecisionSource, through a
 * Parcel. writeToParcel wraps the string in a MedicalId and writes the enum by its name. The
 * creator reads both back in that same order and unwraps the id.
 */
package ru.syrivel.lk.decisions.details.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId

class DecisionDetailArguments(
    val arg: String,
    val decisionSource: AnalyticsEventsFactory.DecisionSource,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order, MedicalId first and then the source name, must match the read order in
        // createFromParcel.
        dest.writeParcelable(MedicalId(arg), flags)
        dest.writeString(decisionSource.name)
    }

    class DecisionDetailArgumentsCreator : Parcelable.Creator<DecisionDetailArguments> {
        override fun createFromParcel(parcel: Parcel): DecisionDetailArguments {
            // The !! and valueOf calls throw if either value is absent or the name matches no
            // DecisionSource constant.
            return DecisionDetailArguments(
                parcel.readParcelable<MedicalId>(DecisionDetailArguments::class.java.classLoader)!!.id,
                AnalyticsEventsFactory.DecisionSource.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DecisionDetailArguments?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DecisionDetailArguments> = DecisionDetailArgumentsCreator()
    }

}
