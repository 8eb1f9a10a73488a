/*
 * Models a full-screen story's background as a closed set of variants, each of which can be
 * written to and rebuilt from an Android Parcel. The two singleton states, Loader and Error, write
 * one marker int and rebuild to the same instance. The three data variants carry either a string
 * link or an int. Each variant has its own CREATOR, and the sealed parent writes no type tag, so a
 * parcel must be read back with the creator of the variant that wrote it.
 */
package ru.syrivel.lk.fullscreenstories.common.model

import android.os.Parcel
import android.os.Parcelable

sealed class StoryBackground : Parcelable {

    object Loader : StoryBackground() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loader> = object : Parcelable.Creator<Loader> {
            override fun createFromParcel(parcel: Parcel): Loader {
                // The marker int carries no data; the singleton is always returned
                parcel.readInt()
                return Loader
            }

            override fun newArray(size: Int): Array<Loader?> {
                return arrayOfNulls(size)
            }
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            // This int gives createFromParcel a value to consume; the write and the read must stay
            // paired, or any data after it in the same parcel is read from the wrong position.
            out.writeInt(1)
        }
        override fun describeContents(): Int {
            return 0
        }

    }

    object Error : StoryBackground() {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // The marker int carries no data; the singleton is always returned
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        override fun describeContents(): Int {
            return 0
        }

    }

    data class RemoteImage(val link: String) : StoryBackground() {
        companion object CREATOR : Parcelable.Creator<RemoteImage> {
            override fun createFromParcel(parcel: Parcel): RemoteImage {
                // Because link is non-null, writeToParcel never stores a null string here; the !!
                // throws only if the parcel holds a null at this position.
                return RemoteImage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RemoteImage?> {
                return arrayOfNulls(size)
            }
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(link)
        }
        override fun describeContents(): Int {
            return 0
        }

    }

    data class LocalImage(val resInt: Int) : StoryBackground() {
        companion object CREATOR : Parcelable.Creator<LocalImage> {
            override fun createFromParcel(parcel: Parcel): LocalImage {
                // The int is restored exactly as written; nothing checks that it still refers to a
                // valid value.
                return LocalImage(parcel.readInt())
            }

            override fun newArray(size: Int): Array<LocalImage?> {
                return arrayOfNulls(size)
            }
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(resInt)
        }
        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * This writes the same layout as RemoteImage, a single string, so the bytes cannot tell the
     * two apart; the CREATOR used to read them decides which one comes back.
     */
    data class TokenizedRemoteImage(val link: String) : StoryBackground() {
        companion object CREATOR : Parcelable.Creator<TokenizedRemoteImage> {
            override fun createFromParcel(parcel: Parcel): TokenizedRemoteImage {
                return TokenizedRemoteImage(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TokenizedRemoteImage?> {
                return arrayOfNulls(size)
            }
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(link)
        }
        override fun describeContents(): Int {
            return 0
        }

    }

}
