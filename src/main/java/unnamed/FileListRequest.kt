package unnamed

import java.io.File

/**
 * Carries an optional error, the attached files, and whether the attachment limit is reached.
 */
class FileListRequest(@JvmField val error: String?, @JvmField val files: List<File>, @JvmField val disabled: Boolean)
