/*
 * Pairs a buffer with a raw-deflate Deflater (no zlib header or checksum) in one sink; closing
 * this closes that sink.
 */
package unnamed

import java.io.Closeable
import java.util.zip.Deflater

class CompressedSink(val compress: Boolean) : Closeable {

    val buffer: Buffer2 = Buffer2()
    val deflater: Deflater
    val deflaterSink: AHmXXndRJLzxKn

    init {
        deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflaterSink = AHmXXndRJLzxKn(buffer, deflater)
    }

    override fun close() = deflaterSink.close()
}
