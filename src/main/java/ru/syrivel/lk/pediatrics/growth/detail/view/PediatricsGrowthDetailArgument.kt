/*
 * Carries an optional timestamp and an optional set of dates to the measurement detail page
 * through a Parcel. writeToParcel and the private creator must mirror each other exactly. Each
 * nullable value is preceded by an int flag, and the date set is written as its size followed by
 * each element, so the reader consumes the fields in the same order.
 */
package ru.syrivel.lk.pediatrics.growth.detail.view

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel

/** Аргументы запуска страницы просмотра данных замеров.*/
class PediatricsGrowthDetailArgument(
    val timeMillis: Long? = null,
    val dates: Set<DateModel>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Example: timeMillis = 5 and dates = null write 1, 5L, 0. With two dates, the tail becomes 1,
     * 2, followed by both parcelables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Перед каждым значением пишется признак его наличия
        if (timeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeMillis)
        }
        if (dates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dates.size)
            dates.forEach { out.writeParcelable(it, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PediatricsGrowthDetailArgument> =
            ArgumentCreator()
    }

    private class ArgumentCreator : Parcelable.Creator<PediatricsGrowthDetailArgument> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PediatricsGrowthDetailArgument {
            // A zero flag means writeToParcel skipped the long, so it must not be read here.
            val timeMillis = if (parcel.readInt() == 0) null else parcel.readLong()

            val dates = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashSet keeps elements in the order they were written, and the size read
                // just before presizes it.
                val set = LinkedHashSet<DateModel?>(size)
                repeat(size) {
                    set.add(parcel.readParcelable<DateModel>(PediatricsGrowthDetailArgument::class.java.classLoader))
                }
                set
            } else {
                null
            }

            return PediatricsGrowthDetailArgument(timeMillis, dates as Set<DateModel>?)
        }

        override fun newArray(size: Int): Array<PediatricsGrowthDetailArgument?> = arrayOfNulls(size)
    }
}
