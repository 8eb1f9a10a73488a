/*
 * Carries a step index, a list of step numbers and an optional extra id through an Android Parcel.
 * writeToParcel writes the index, the list size, each element, then a presence flag, and the id
 * only when it is present. ParcelCreator reads the fields back in exactly that order, so both
 * sides must change together.
 */
package ru.syrivel.lk.eco.step.arguments

import android.os.Parcel
import android.os.Parcelable

class EcoStepArguments(
    val stepIndex: Int,
    val steps: List<Int>,
    val extraId: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stepIndex)
        dest.writeInt(steps.size)
        for (step in steps) {
            dest.writeInt(step)
        }
        // A null id is stored as a single 0; an id of 7 is stored as the pair 1, 7.
        if (extraId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extraId)
        }
    }

    companion object {

        /**
         * Android looks up this static field by name when it recreates the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EcoStepArguments> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<EcoStepArguments> {

        override fun createFromParcel(source: Parcel): EcoStepArguments {
            val stepIndex = source.readInt()
            val stepsSize = source.readInt()
            val steps = ArrayList<Int>(stepsSize).let { list ->
                for (i in 0 until stepsSize) {
                    list.add(source.readInt())
                }
                list
            }
            val extraId = source.readInt().let { readInt ->
                when (readInt) {
                    0 -> null
                    else -> source.readInt()
                }
            }
            return EcoStepArguments(
                stepIndex,
                steps,
                extraId
            )
        }

        override fun newArray(size: Int): Array<EcoStepArguments?> = arrayOfNulls(size)

    }
}
