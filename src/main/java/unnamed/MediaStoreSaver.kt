/*
 * Saves a bitmap into the shared images collection as a JPEG, and wraps a per-URI copy callable in
 * a Single. Saving inserts a MediaStore record first and then streams the compressed image into
 * it. If any step after the insert throws, the record is deleted and the error is rethrown.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import io.reactivex.Single
import java.io.IOException

class MediaStoreSaver(
    val context: Context
) {

    /**
     * The callable is created here with this saver and the uri, but Single.fromCallable runs it
     * only when something subscribes.
     */
    fun observeUri(uri: Uri) =
        Single.fromCallable(UriFileCopier(this, uri))

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun ContentResolver.saveBitmap(bitmap: Bitmap) {
            //region Create a new Media Store record.
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android 10 onward, so it is set only on those
                // versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
            }

            val uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("Failed to create new MediaStore record.")
            //endregion

            try {
                // A null stream and a false compress result both become IOException. The stream is
                // closed by use before the catch deletes the record. Quality is 95 out of 100.
                openOutputStream(uri)
                    ?.use { if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) throw IOException("Failed to save bitmap.") }
                    ?: throw IOException("Failed to open output stream.")

            } catch (e: Throwable) {
                // Don't leave an orphan entry in the MediaStore
                delete(uri, null, null)
                throw e
            }
        }
    }
}
