/*
 * Checks attachment files against fixed limits; the size and count checks return true when a limit
 * is reached or passed, and isFileValid returns true when the name matches
 * AttachmentFileNames.PATTERN.
 */
package unnamed

import java.io.File

class AttachmentLimitsPolicy : AttachmentPolicy {

    companion object {
        private const val MAX_FILE_SIZE = 10_000_000L // 10 МБ
        private const val MAX_ATTACHMENTS = 25_000_000L // 25 МБ
        private const val MAX_FILE_COUNT = 10 // 10 файлов
    }

    override fun deleteFile(file: File): Boolean = file.length() > MAX_FILE_SIZE

    /**
     * Sums every file's length in bytes, so three 9,000,000-byte files total 27,000,000, above
     * 25,000,000, and give true.
     */
    override fun isListValid(files: ArrayList<File>): Boolean =
        (files.fold(0L) { Any, file -> Any + file.length() } > MAX_ATTACHMENTS)

    override fun isCountValid(size: Int): Boolean = size >= MAX_FILE_COUNT

    override fun isFileValid(file: File): Boolean = AttachmentFileNames.PATTERN.matcher(file.name).matches()

}
