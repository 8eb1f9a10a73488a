/*
 * Bundles a PDF file's Uri with its download metadata so that both can pass through a Parcel, for
 * example in fragment arguments. The write order and the read order must match. Both values are
 * read with this class's class loader and asserted non-null.
 */
package ru.syrivel.lk.common.pdfreader.view

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

class PdfReaderArguments(
    val pdfFileUri: Uri,
    val downloadMetadata: FileDownloadMetadata
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Uri is written first and metadata second, which is the order createFromParcel reads them
        // back in.
        out.writeParcelable(pdfFileUri, flags)
        out.writeParcelable(downloadMetadata, flags)
    }

    companion object CREATOR: Parcelable.Creator<PdfReaderArguments> {
        override fun createFromParcel(parcel: Parcel): PdfReaderArguments {
            return PdfReaderArguments(
                    parcel.readParcelable<Uri>(PdfReaderArguments::class.java.classLoader)!!,
                    parcel.readParcelable<FileDownloadMetadata>(PdfReaderArguments::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PdfReaderArguments?> {
            return arrayOfNulls(size)
        }
    }
}
