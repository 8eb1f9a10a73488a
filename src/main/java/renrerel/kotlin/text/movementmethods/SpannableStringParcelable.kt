/*
 * Makes a SpannableString parcelable by writing only its source text, so any spans are not carried
 * through the parcel. The CREATOR rebuilds a fresh instance from that string.
 */
package renrerel.kotlin.text.movementmethods

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

class SpannableStringParcelable(private val source: String): SpannableString(source), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
    }

    class ParcelableCreator: Parcelable.Creator<SpannableStringParcelable> {
        override fun createFromParcel(parcel: Parcel): SpannableStringParcelable{
            // writeToParcel always writes the non-null source, so the !! only throws if the parcel
            // holds a null string at this position.
            return SpannableStringParcelable(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SpannableStringParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SpannableStringParcelable> = ParcelableCreator()
    }
}
