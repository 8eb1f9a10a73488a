/*
 * Writes the loyalty program status and the analytics source into a Parcel and rebuilds both from
 * it. This lets the pair cross Parcel boundaries.
 */
package ru.syrivel.lk.loyaltyprogram.arguments

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

/**
 * Аргументы вью LoyaltyProgramFragment
 */
class LoyaltyProgramArguments(
    val loyaltyProgramInfo: LoyaltyProgramResult.Status,
    val source: AnalyticsEventsFactory.LoyaltyProgramSource
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: createFromParcel reads the status first and the name second. The enum is
     * stored as its name string, so renaming a constant breaks reading parcels already written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(loyaltyProgramInfo, flags)
        out.writeString(source.name)
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyProgramArguments> {
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramArguments {
            // A missing status or string fails at !!, and a name with no matching constant makes
            // valueOf throw IllegalArgumentException.
            return LoyaltyProgramArguments(
                parcel.readParcelable<LoyaltyProgramResult.Status>(LoyaltyProgramArguments::class.java.classLoader)!!,
                AnalyticsEventsFactory.LoyaltyProgramSource.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<LoyaltyProgramArguments?> {
            return arrayOfNulls(size)
        }
    }
}
