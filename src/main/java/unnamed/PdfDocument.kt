package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

/**
 * A PDF file opened for reading: its file descriptor, the platform renderer over it and the page
 * open now (the renderer keeps one page open at a time). The owner closes all three when done.
 */
class PdfDocument(contentResolver: ContentResolver, pdfFileUri: Uri) {
    var fileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(pdfFileUri, "r")
    var renderer: PdfRenderer? = fileDescriptor?.let { fd ->
        try {
            PdfRenderer(fd)
        } catch (e: Exception) {
            fd.close()
            throw e
        }
    }
    var page: PdfRenderer.Page? = null

    val pageCount: Int get() = renderer?.pageCount ?: 0

    /** Draws page [index] on a white bitmap [width] pixels wide, keeping the page's proportions. */
    fun renderPage(index: Int, width: Int): Bitmap {
        page?.close()
        val opened = requireNotNull(renderer).openPage(index)
        page = opened
        val bitmap = Bitmap.createBitmap(width, width * opened.height / opened.width, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        opened.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        return bitmap
    }
}
