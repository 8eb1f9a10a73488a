/*
 * Parcelable pair of a lifestyle test question and its selected answer, flattened to two strings
 * and rebuilt by ParcelCreator.
 */
package ru.syrivel.lk.domain.tests.model

import android.os.Parcel
import android.os.Parcelable

class LifestyleTestSelectedAnswers(
    val question: String,
    val answer: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.question)
        out.writeString(this.answer)
    }

    class ParcelCreator(
    ) : Parcelable.Creator<LifestyleTestSelectedAnswers> {

        /**
         * The read order must match writeToParcel, or the answer would land in question; a null
         * string throws.
         */
        override fun createFromParcel(parcel: Parcel): LifestyleTestSelectedAnswers {
            return LifestyleTestSelectedAnswers(
                question = parcel.readString()!!,
                answer = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LifestyleTestSelectedAnswers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field when unparceling instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LifestyleTestSelectedAnswers> = ParcelCreator()
    }
}
