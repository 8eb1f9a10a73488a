/*
 * Contract for closeable byte sources that read into an okio Buffer and expose a Timeout.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import okio.Buffer
import okio.Timeout

interface ByteSource : Closeable {

    @Throws(IOException::class)
    fun read(
        sink: Buffer,
        byteCount: Long
    ): Long

    @Throws(IOException::class)
    override fun close()

    fun timeout(): Timeout
}
