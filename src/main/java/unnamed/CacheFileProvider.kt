package unnamed

import java.io.File

interface CacheFileProvider {
    /**
     * Supplies the File used as cache; its location is up to implementations.
     */
    fun getCacheFile(): File
}
