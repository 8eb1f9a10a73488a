/*
 * Holds a service name with an optional discount and carries both through an Android Parcel.
 * writeToParcel writes the name, then an int flag, then the discount only when it is present;
 * CREATOR reads them back in that same order, so the writer and reader must change together.
 * equals, hashCode and toString all use both fields.
 */
package ru.syrivel.lk.domain.schedule.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.parcelizeCreator

class MedicalServiceModel(
    val name: String,
    val discountInfo: AppointmentDiscountInfo?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        // 0 marks a missing discount, 1 is followed by the discount itself
        val discountInfo = this.discountInfo
        if (discountInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The discount writes its own fields straight into this parcel, and the reader hands
            // the same parcel to its creator at this point.
            discountInfo.writeToParcel(dest, flags)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is MedicalServiceModel) return false
        return when {
            this.name != o.name -> false
            this.discountInfo != o.discountInfo -> false
            else -> true
        }
    }

    /**
     * Example: with no discount, 0 is added, so the hash is the name's hash times 31.
     */
    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = 31 * result + (this.discountInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MedicalServiceModel(name=$name, discountInfo=$discountInfo)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicalServiceModel> = object : Parcelable.Creator<MedicalServiceModel> {
            // A null name read from the parcel throws here because of the non-null assertion.
            override fun createFromParcel(source: Parcel): MedicalServiceModel = MedicalServiceModel(
                name = source.readString()!!,
                discountInfo = if (source.readInt() == 0) null else parcelizeCreator<AppointmentDiscountInfo>().createFromParcel(source),
            )

            override fun newArray(size: Int): Array<MedicalServiceModel?> = arrayOfNulls(size)
        }
    }
}
