/*
 * Sealed error type holding either a message string or a file.
 */
package unnamed

import java.io.File

sealed class ErrorResult {
    class MessageError(val message: String) : ErrorResult()
    class FileError(val file: File) : ErrorResult()
}
