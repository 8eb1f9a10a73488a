@file:JvmName("BucketHelper")

package unnamed

import java.io.File

/**
 * Writes [bytes] to the file [fileName] in the provider's folder, replacing what was there.
 */
fun CacheFileProvider.writeFileBytes(fileName: String, bytes: ByteArray) {
    File(getCacheFile(), fileName).writeBytes(bytes)
}

/**
 * The bytes of the file [fileName] in the provider's folder, or null when there is no such file.
 */
fun CacheFileProvider.readFileBytes(fileName: String): ByteArray? {
    val file = File(getCacheFile(), fileName)
    return if (file.exists()) file.readBytes() else null
}
