/*
 * Parcelable value holding one emotional state test question and the answer chosen for it, written
 * to and read back from a parcel as two strings in a fixed order.
 */
package ru.syrivel.lk.domain.tests.model

import android.os.Parcel
import android.os.Parcelable

class EmotionalStateTestSelectedAnswers(
    val question: String,
    val answer: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.question)
        out.writeString(this.answer)
    }

    class ParcelCreator(
    ) : Parcelable.Creator<EmotionalStateTestSelectedAnswers> {

        /**
         * Reads in the same order writeToParcel wrote, question then answer; a null string fails
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): EmotionalStateTestSelectedAnswers {
            return EmotionalStateTestSelectedAnswers(
                question = parcel.readString()!!,
                answer = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EmotionalStateTestSelectedAnswers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmotionalStateTestSelectedAnswers> = ParcelCreator()
    }
}
