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

        // Java callers (the merged lambda classes) cannot call the value class's constructor or
        // its mangled isUnset; these take the raw value. `of` returns the boxed id.
        @JvmStatic
        fun isUnset(value: Long): Boolean = EhrId(value).isUnset()

        @JvmStatic
        @JvmName("of")
        fun of(value: Long): EhrId? = EhrId(value)
    }

    class EhrIdCreator : Parcelable.Creator<EhrId> {
        /**
         * Reads the single long written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = EhrId(parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<EhrId>(size)
    }
}
