package unnamed

import java.io.File

/**
 * The feedback form's attachment limits (the form's messages name them): at most 5 files, 10 MB a
 * file, 20 MB in all, documents and pictures only. The answers read as ProfileViewModel uses them:
 * true means the limit is hit or the file is refused.
 */
class FeedbackAttachmentLimits : FileOperations {

    companion object {
        private const val MAX_FILE_SIZE = 10L * 1024 * 1024
        private const val MAX_ATTACHMENTS = 20L * 1024 * 1024
        private const val MAX_FILE_COUNT = 5
    }

    /** True for a file over the size limit (the file is kept; the form shows the size message). */
    override fun deleteFile(file: File): Boolean = file.length() > MAX_FILE_SIZE

    /** True when the files together exceed the total limit. */
    override fun isListValid(files: ArrayList<*>?): Boolean =
        files.orEmpty().sumOf { (it as File).length() } > MAX_ATTACHMENTS

    /** True from 5 files upward. */
    override fun isCountValid(count: Int): Boolean = count >= MAX_FILE_COUNT

    override fun isFileValid(file: File): Boolean = FileFormatsAccessProvider.isDocumentFormat(file.extension)
}
