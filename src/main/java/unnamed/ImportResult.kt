/*
 * Result of an import: either the file that was found or an error message.
 */
package unnamed

import java.io.File

sealed class ImportResult {

    class FileFound(val file: File) : ImportResult()

    class Error(val message: String) : ImportResult()
}
