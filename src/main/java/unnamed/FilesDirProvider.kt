/*
 * Returns the application's private files directory whenever a cache file is requested.
 */
package unnamed

import android.content.Context
import java.io.File

class FilesDirProvider(val context: Context) : CacheFileProvider {
    override fun getCacheFile(): File {
        return context.filesDir
    }
}
