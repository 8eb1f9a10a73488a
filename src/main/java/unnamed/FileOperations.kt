/*
 * Declares checks on file lists, counts and single files, and a file deletion.
 */
package unnamed

import java.io.File

interface FileOperations {

    fun isListValid(files: ArrayList<*>?): Boolean

    fun isCountValid(count: Int): Boolean

    fun deleteFile(file: File): Boolean

    fun isFileValid(file: File): Boolean

}
