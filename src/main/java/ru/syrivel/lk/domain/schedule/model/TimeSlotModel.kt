/*
 * Pairs a DateTimeModel with an optional bonus and carries both through an Android Parcel. The
 * date-time goes in as a nested Parcelable, then an int flag, then the bonus long only when the
 * flag is 1. The creator reads in that same order, and equals, hashCode and toString use both
 * fields.
 */
package ru.syrivel.lk.domain.schedule.model

import android.os.Parcel
import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateTimeModel

class TimeSlotModel(
    val dateTime: DateTimeModel,
    val bonus: Long?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.dateTime, flags)
        // 0 marks a missing bonus, 1 is followed by the bonus value
        val bonus = this.bonus
        if (bonus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bonus)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimeSlotModel) return false
        return when {
            this.dateTime != o.dateTime -> false
            this.bonus != o.bonus -> false
            else -> true
        }
    }

    /**
     * Example: a null bonus adds 0, so the hash is the date-time's hash times 31.
     */
    override fun hashCode(): Int = this.dateTime.hashCode() * 31 + (this.bonus?.hashCode() ?: 0)

    override fun toString(): String = "TimeSlotModel(dateTime=$dateTime, bonus=$bonus)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSlotModel> = object : Parcelable.Creator<TimeSlotModel> {
            // The nested date-time is loaded with this class's class loader, and a null result
            // throws because of the non-null assertion.
            override fun createFromParcel(src: Parcel): TimeSlotModel = TimeSlotModel(
                dateTime = src.readParcelable<DateTimeModel>(TimeSlotModel::class.java.classLoader)!!,
                bonus = if (src.readInt() == 0) null else src.readLong(),
            )

            override fun newArray(size: Int): Array<TimeSlotModel?> = arrayOfNulls(size)
        }
    }
}
