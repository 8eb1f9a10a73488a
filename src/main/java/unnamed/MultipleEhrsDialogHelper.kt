/*
 * Holds a Fragment extension that shows the multiple-EHRs info dialog and a big-endian int reader.
 * Both are JvmStatic, so Java can call them statically. readInt reads bytes i+1 to i+4, so bytes
 * 01 02 03 04 give 0x01020304. The first byte is not masked, so its sign carries into the result.
 */
package unnamed

import androidx.fragment.app.Fragment
import ru.avapeter.selfservice.R

open class MultipleEhrsDialogHelper {

    companion object {

        @JvmStatic
        fun Fragment.showMultipleEhrsDialog() {
            // The title, the body and the add-card button text come from string resources, with
            // null in the fourth position.
            showInfoDialog(
                2374,
                R.string.multiple_ehrs_dialog_title,
                R.string.multiple_ehrs_dialog_body,
                null,
                R.string.add_card,
            )
        }

        // Reads a big-endian int from the four bytes following index i.
        @JvmStatic
        fun readInt(
            i: Int,
            bytes: ByteArray,
        ) = ((bytes[i + 1].toInt() shl 0x18) or
                (bytes[i + 2].toInt() and 0xff shl 0x10) or
                (bytes[i + 3].toInt() and 0xff shl 8) or
                (bytes[i + 4].toInt() and 0xff))
    }

    // Always fails.
    open fun onScroll(x: Float, y: Float, listener: ScrollListener) {
        throw NullPointerException()
    }
}
