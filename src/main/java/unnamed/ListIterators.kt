package unnamed

import android.os.Parcel

object ListIterators {

    /** Writes the list's size to the parcel and returns an iterator for writing its items. */
    @JvmStatic
    fun writeSizeAndIterator(list: List<*>, parcel: Parcel): Iterator<*> {
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
