/*
 * Groups a required message, an optional caption and a list of files.
 */
package unnamed

import java.io.File

class FileMessage(
    val message: String,
    val caption: String?,
    val fileList: List<File>
)
