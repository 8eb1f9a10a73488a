/*
 * Carries a condition id and an answer id through a Parcel as two longs, with ParcelCreator
 * rebuilding the object and exposed through the static CREATOR field.
 */
package ru.syrivel.lk.statecontrol.statecondition.arguments

import android.os.Parcel
import android.os.Parcelable

class StateConditionArguments(

    val conditionId : Long,
    val answerId : Long

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(

        dest: Parcel,
        flags : Int

    ) {

        dest.writeLong(conditionId)
        dest.writeLong(answerId)

    }

    class ParcelCreator : Parcelable.Creator<StateConditionArguments> {

        override fun createFromParcel(parcel: Parcel): StateConditionArguments {

            // Reads must follow the write order, so the first long becomes conditionId and the
            // second becomes answerId; swapping them would silently exchange the two ids.
            return StateConditionArguments(
                    parcel.readLong(),
                    parcel.readLong()
            )

        }

        override fun newArray(size: Int) = arrayOfNulls<StateConditionArguments?>(size)

    }

    companion object {

        /**
         * JvmField turns CREATOR into a public static field, which is where Parcelable
         * unmarshalling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StateConditionArguments> = ParcelCreator()

    }

}
