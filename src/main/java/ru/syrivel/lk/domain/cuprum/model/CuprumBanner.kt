/*
 * Models a banner keyed by bannerId in one of three states: an update with only its id, a failed
 * update carrying the error, or loaded data with a title, an optional image and a url. Only Data
 * is Parcelable; it writes its fields, with any nested Image inline in the same parcel, and its
 * CREATOR reads them back in exactly that order. Data and Image override equals and hashCode by
 * hand with the field-by-field logic a data class would generate.
 */
package ru.syrivel.lk.domain.cuprum.model

import android.os.Parcel
import android.os.Parcelable

sealed class CuprumBanner {

    /**
     * Every variant exposes its id here, so callers can match states of the same banner without
     * checking the variant.
     */
    abstract val bannerId: String

    data class Update(val id: String) : CuprumBanner() {
        override val bannerId: String get() = id
    }

    data class UpdateError(val id: String, val error: Throwable) : CuprumBanner() {
        override val bannerId: String get() = id
    }

    data class Data(
        val id: String,
        val title: String,
        val image: Image?,
        val url: String
    ) : CuprumBanner(), Parcelable {

        data class Image(val url: String, val mimeType: String?) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(url)
                parcel.writeString(mimeType)
            }

            override fun describeContents(): Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing exact classes instead of an is-check keeps equals symmetric; a null
                // other also fails here.
                if (javaClass != other?.javaClass) return false

                other as Image

                if (url != other.url) return false
                if (mimeType != other.mimeType) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                // Uses the usual 31-multiplier combination; a null mimeType contributes 0, so
                // Image(url, null) hashes to 31 * url.hashCode().
                result = 31 * result + (mimeType?.hashCode() ?: 0)
                return result
            }

            companion object CREATOR : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel) = Image(
                    url = parcel.readString()!!, mimeType = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            // A presence flag of 1 or 0 goes before the image, so the reader knows whether Image
            // fields come before the url.
            if (image == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                image.writeToParcel(parcel, flags)
            }
            parcel.writeString(url)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Data

            if (id != other.id) return false
            if (title != other.title) return false
            if (image != other.image) return false
            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + url.hashCode()
            return result
        }

        override val bannerId: String get() = id

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                image = if (parcel.readInt() == 0) null else Image.createFromParcel(parcel),
                url = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
