/*
 * Reading contract for a byte stream that joins ByteSource and NIO ReadableByteChannel. It offers
 * typed reads of bytes, integers, UTF-8 or charset strings and okio ByteStrings, plus searching,
 * option selection, skipping and peeking. Most operations declare IOException for Java callers.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

import okio.ByteString

interface ReadableSource : ByteSource, ReadableByteChannel {

    @Throws(IOException::class)
    fun indexOf(bytes: ByteString): Long

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    /**
     * request reports availability as a Boolean, while require returns nothing, so a shortfall
     * there can only surface as an exception.
     */
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    /**
     * buffer(), inputStream() and peek() declare no IOException, unlike the read methods.
     */
    fun buffer(): Buffer

    @Throws(IOException::class)
    fun require(byteCount: Long)

    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String

    @Throws(IOException::class)
    fun exhausted(): Boolean

    @Throws(IOException::class)
    fun readAll(sink: Buffer): Long

    fun inputStream(): InputStream

    @Throws(IOException::class)
    fun size(): Long

    @Throws(IOException::class)
    fun select(options: Options): Int

    fun peek(): PeekSource

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readFully(sink: ByteArray)

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readLong(): Long

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    /**
     * The result is nullable, so callers must handle null.
     */
    @Throws(IOException::class)
    fun readUtf8Line(): String?

    @Throws(IOException::class)
    fun readFullyInto(sink: Buffer, byteCount: Long)

}
