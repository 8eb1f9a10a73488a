package unnamed

import android.os.Parcel

/** Writes for hand-written Parcelables. */
object ParcelWriter {

    /** Writes the int flag, then the value: the layout readers of nullable longs expect. */
    @JvmStatic
    fun writeLong(parcel: Parcel, flag: Int, value: Long) {
        parcel.writeInt(flag)
        parcel.writeLong(value)
    }
}
