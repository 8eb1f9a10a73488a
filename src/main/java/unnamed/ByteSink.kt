/*
 * Declares a sink interface that joins RequestSink and WritableByteChannel and adds write, emit
 * and flush operations. The write methods return the sink so calls can be chained, and each member
 * marked @Throws surfaces IOException as a checked exception to Java callers.
 */
package unnamed

import java.io.IOException
import java.nio.channels.WritableByteChannel

import okio.ByteString

interface ByteSink : RequestSink, WritableByteChannel {
    fun buffer(): Buffer
    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): ByteSink
    @Throws(IOException::class)
    fun writeAll(source: ByteSource): Long
    @Throws(IOException::class)
    fun writeByteString(byteString: ByteString): ByteSink
    @Throws(IOException::class)
    fun write(source: ByteArray): ByteSink
    @Throws(IOException::class)
    fun emitCompleteSegments(): ByteSink
    @Throws(IOException::class)
    fun emit(): ByteSink
    @Throws(IOException::class)
    override fun flush()
    @Throws(IOException::class)
    fun writeUtf8(string: String): ByteSink
    @Throws(IOException::class)
    fun writeByte(b: Int): ByteSink
    @Throws(IOException::class)
    fun writeShort(s: Int): ByteSink
    @Throws(IOException::class)
    fun writeInt(i: Int): ByteSink
    @Throws(IOException::class)
    fun writeDecimalLong(v: Long): ByteSink
    @Throws(IOException::class)
    fun writeHexadecimalLong(v: Long): ByteSink
}
