/*
 * Carries a button model, a list of simple texts and an analytics open source between screens as a
 * Parcelable with hand-written serialization. writeToParcel and ArgumentsCreator.createFromParcel
 * must handle fields in the same order: model, text count, each text, then the source's enum name.
 */
package ru.syrivel.lk.referrals.functional.args

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralViewModel

class ReferralFunctionalScreenArguments(
    val model: ReferralButtonModel,
    val simpleTexts: List<ReferralViewModel.SimpleText>,
    val openSource: AnalyticsEventsFactory.ReferralOpenSource
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeParcelable(model, flags)
            // The count prefix tells the reader how many items follow, so an empty list writes 0
            // and reads back none.
            writeInt(simpleTexts.size)
            simpleTexts.forEach { writeParcelable(it, flags) }
            // Stored by name, so valueOf on read throws if the name no longer matches a constant.
            writeString(openSource.name)
        }
    }

    class ArgumentsCreator : Parcelable.Creator<ReferralFunctionalScreenArguments> {
        override fun createFromParcel(parcel: Parcel): ReferralFunctionalScreenArguments {
            // A null model or text in the parcel fails here with a NullPointerException.
            val model =
                parcel.readParcelable<ReferralButtonModel>(ReferralFunctionalScreenArguments::class.java.classLoader)!!
            val simpleTextsSize = parcel.readInt()
            val simpleTexts = ArrayList<ReferralViewModel.SimpleText>(simpleTextsSize)
            repeat(simpleTextsSize) {
                val item =
                    parcel.readParcelable<ReferralViewModel.SimpleText>(ReferralFunctionalScreenArguments::class.java.classLoader)!!
                simpleTexts.add(item)
            }
            val openSource =
                AnalyticsEventsFactory.ReferralOpenSource.valueOf(parcel.readString()!!)
            return ReferralFunctionalScreenArguments(model, simpleTexts, openSource)
        }

        override fun newArray(size: Int): Array<ReferralFunctionalScreenArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralFunctionalScreenArguments> = ArgumentsCreator()
    }
}
