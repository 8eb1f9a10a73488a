/*
 * Carries a file's Uri, MIME type and file name between Android components as a Parcelable.
 * writeToParcel and createFromParcel handle the three fields in the same order.
 */
package ru.syrivel.lk.domain.download.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class FileDownloadMetadata(
    val uri: Uri,
    val mimeType: String,
    val fileName: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FileDownloadMetadata> {
        override fun createFromParcel(parcel: Parcel): FileDownloadMetadata {
            return FileDownloadMetadata(
                parcel.readParcelable(FileDownloadMetadata::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FileDownloadMetadata?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(mimeType)
        parcel.writeString(fileName)
    }
}
