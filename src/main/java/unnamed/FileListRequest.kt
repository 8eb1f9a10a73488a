package unnamed

import java.io.File

/**
 * Carries an optional name, the files to handle, and a flag.
 */
class FileListRequest(@JvmField val name: String?, @JvmField val fileList: List<File>, @JvmField val flag: Boolean)
