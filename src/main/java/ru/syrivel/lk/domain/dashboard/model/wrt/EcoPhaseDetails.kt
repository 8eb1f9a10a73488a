/*
 * Defines the closed set of detail payloads a phase can carry, each a Parcelable with its own
 * CREATOR. EcoModel stores details through writeParcelable, so the concrete class name travels
 * with the data and picks which subclass's CREATOR rebuilds it. Each subclass therefore writes
 * only its own fields and must read them back in the same order.
 */
package ru.syrivel.lk.domain.dashboard.model.wrt

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class EcoPhaseDetails: Parcelable {
    /**
     * value may be null and is written as-is; drugs is written as a string list, so
     * createStringArrayList returns a non-null list here, empty when drugs was empty.
     */
    class StimulationSuperOvulation(val value: String?, val drugs: List<String>): EcoPhaseDetails() {
        constructor(parcel: Parcel): this(parcel.readString(), parcel.createStringArrayList()!!)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeStringList(drugs)
        }
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR = object: Creator<StimulationSuperOvulation> {
                override fun createFromParcel(parcel: Parcel) = StimulationSuperOvulation(parcel)
                override fun newArray(size: Int) = arrayOfNulls<StimulationSuperOvulation>(size)
            }
        }
    }

    /**
     * Stored as a single Int with no presence flag, so value can never be absent.
     */
    class FolliclePuncture(val value: Int): EcoPhaseDetails() {
        constructor(parcel: Parcel): this(parcel.readInt())
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR = object: Creator<FolliclePuncture> {
                override fun createFromParcel(parcel: Parcel) = FolliclePuncture(parcel)
                override fun newArray(size: Int) = arrayOfNulls<FolliclePuncture>(size)
            }
        }
    }

    class EmbrioCultivation(val value: Int, val extra: Int?): EcoPhaseDetails() {
        /**
         * The first readInt is value and the second is the presence flag; only a non-zero flag
         * triggers a third read, matching the write side.
         */
        constructor(parcel: Parcel): this(parcel.readInt(), if(parcel.readInt() != 0) parcel.readInt() else null)
        /**
         * The if-block runs while the outer writeInt argument is evaluated, so the flag 1 is
         * written before extra: extra = 5 gives 1 then 5, and null gives just 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
            // nullable value: 0 when absent, otherwise 1 followed by the value
            parcel.writeInt(if(extra != null) { parcel.writeInt(1); extra } else 0)
        }
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR = object: Creator<EmbrioCultivation> {
                override fun createFromParcel(parcel: Parcel) = EmbrioCultivation(parcel)
                override fun newArray(size: Int) = arrayOfNulls<EmbrioCultivation>(size)
            }
        }
    }

    class EmbrioTransfer(val value: Int): EcoPhaseDetails() {
        constructor(parcel: Parcel): this(parcel.readInt())
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR = object: Creator<EmbrioTransfer> {
                override fun createFromParcel(parcel: Parcel) = EmbrioTransfer(parcel)
                override fun newArray(size: Int) = arrayOfNulls<EmbrioTransfer>(size)
            }
        }
    }

    class EmbrioCryopreservation(val value: Int): EcoPhaseDetails() {
        constructor(parcel: Parcel): this(parcel.readInt())
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(value)
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR = object: Creator<EmbrioCryopreservation> {
                override fun createFromParcel(parcel: Parcel) = EmbrioCryopreservation(parcel)
                override fun newArray(size: Int) = arrayOfNulls<EmbrioCryopreservation>(size)
            }
        }
    }
}
