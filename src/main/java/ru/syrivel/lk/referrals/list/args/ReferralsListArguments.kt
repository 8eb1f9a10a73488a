/*
 * Passes the referrals-list source across a Parcel by writing the enum constant's name and
 * rebuilding the constant from that name with valueOf when it is read back.
 */
package ru.syrivel.lk.referrals.list.args

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class ReferralsListArguments(val source: AnalyticsEventsFactory.ReferralsListSource) : Parcelable {
    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source.name)
    }
    class Creator : Parcelable.Creator<ReferralsListArguments> {
        override fun createFromParcel(src: Parcel) : ReferralsListArguments {
            // The !! throws if the string read back is null, and valueOf throws if the name
            // matches no ReferralsListSource constant.
            return ReferralsListArguments(AnalyticsEventsFactory.ReferralsListSource.valueOf(src.readString()!!))
        }

        override fun newArray(size: Int): Array<ReferralsListArguments?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
