package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel

/** Why the state did not get better, as the state control's wrong-reason screen names it. */
enum class WrongReasonType {
    NOT_IMPROVED,
    LITTLE_TIME,
}

/** The wrong-reason screen's arguments: the state-control report and the doctor whom the description's call asks for. */
class WrongReasonArgs(
    @JvmField val stateId: Long,
    @JvmField val doctorName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(stateId)
        out.writeString(doctorName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WrongReasonArgs> {
            override fun createFromParcel(parcel: Parcel) = WrongReasonArgs(parcel.readLong(), parcel.readString()!!)
            override fun newArray(size: Int): Array<WrongReasonArgs?> = arrayOfNulls(size)
        }
    }
}

/** Holds the reason the user picked on the wrong-reason screen: its code and its type. */
class StateWrongReasonViewModel : ViewModel() {
    var reasonCode: String? = null
    var reasonType: WrongReasonType? = null
}
