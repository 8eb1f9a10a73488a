package ru.syrivel.lk.domain.common.ehrs.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ID электронных записей пациента.
 *
 * @property value значение ID
 */
@JvmInline
value class EhrId(val value: Long) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }

    /**
     * Only -1 counts as unset. Zero and other negative values count as set.
     */
    fun isUnset(): Boolean = value == -1L

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EhrId> = EhrIdCreator()
    }

    class EhrIdCreator : Parcelable.Creator<EhrId> {
        /**
         * Reads the single long written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = EhrId(parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<EhrId>(size)
    }
}
