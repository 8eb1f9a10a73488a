/*
 * Encodes WebSocket frames into a byte sink. Control frames are written straight into the sink
 * buffer and flushed. Message frames are staged in messageBuffer, deflated when large enough, and
 * then given a length header. A client writer masks every payload with a fresh four-byte key from
 * random and reuses one cursor for each masking pass. close releases only the deflater.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.util.Random
import okio.ByteString

/**
 * Writes WebSocket frames.
 */
class WebSocketWriter(
    val isClient: Boolean,
    val sink: ByteSink,
    val random: Random,
    val perMessageDeflate: Boolean,
    val noContextTakeover: Boolean,
    val minimumDeflateSize: Long,
) : Closeable {
    val sinkBuffer: Buffer2 = sink.buffer()
    val messageBuffer: Buffer2 = Buffer2()
    /**
     * Created on the first message that qualifies for deflate, then reused for later messages.
     */
    var deflater: CompressedSink? = null

    // Masks are only a concern for client writers.
    val maskKey: ByteArray? = if (isClient) ByteArray(4) else null
    /**
     * One cursor is reused for every masking pass, so each pass ends with close before it can be
     * attached again.
     */
    val maskCursor: Buffer2.UnsafeCursor? = if (isClient) Buffer2.UnsafeCursor() else null

    /** When true, writing a frame throws. */
    var closed: Boolean = false

    @Throws(IOException::class)
    override fun close() {
        deflater?.close()
    }

    @Throws(IOException::class)
    fun writeControlFrame(
        opcode: Int,
        payload: ByteString?,
    ) {
        if (closed) throw IOException("closed")

        val payloadSize = payload!!.size
        // A control frame's length must fit in the seven-bit field of the second byte, so 125 is
        // the maximum.
        if (payloadSize > 125.toLong()) throw IllegalArgumentException("Payload size must be less than or equal to 125")

        // 128 sets the FIN bit, marking the frame as final.
        val b0 = opcode or 128
        sinkBuffer.writeByte(b0)

        val b1 = payloadSize.toInt()
        if (isClient) {
            // 128 sets the mask bit in the length byte; for example, a 5-byte payload gives 0x85.
            sinkBuffer.writeByte(b1 or 128)

            random.nextBytes(maskKey!!)
            sinkBuffer.write(maskKey)

            if (payloadSize > 0L) {
                // Masking starts at payloadStart, the buffer size before the payload, so the
                // header and key stay unmasked.
                val payloadStart = sinkBuffer.size.toLong()
                sinkBuffer.write(payload)

                // The cursor is attached for in-place writes, moved to the payload start, passed
                // to toggleMask with the key, and then released.
                sinkBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(payloadStart)
                AppointmentKind.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            sinkBuffer.writeByte(b1)
            sinkBuffer.write(payload)
        }
        // Flushing pushes the control frame out at once.
        sink.flush()
    }

    @Throws(IOException::class)
    fun writeMessageFrame(
        formatOpcode: Int,
        data: ByteString,
    ) {
        if (closed) throw IOException("closed")

        // The raw data is staged first so it can be either deflated or sent as-is from the same
        // buffer.
        messageBuffer.write(data)

        var b0 = formatOpcode or 128
        // Smaller messages go uncompressed; for example, 10 bytes against a minimum of 1024 skips
        // deflate.
        if (perMessageDeflate && data.size >= minimumDeflateSize) {
            // Compress the message as a single deflate stream.
            val deflater =
                this.deflater ?: CompressedSink(noContextTakeover)
                    .also { this.deflater = it }

            val deflatedMessage = deflater.buffer
            // The deflater's output buffer must start empty for each message, or require throws
            // IllegalArgumentException.
            require(deflatedMessage.size == 0L)

            // The inner deflater is reset before each message, so no state carries over from
            // earlier messages.
            if (deflater.noContextTakeover) {
                deflater.deflater.reset()
            }

            deflater.deflaterSink.write(messageBuffer, messageBuffer.size)
            deflater.deflaterSink.flush()

            // Check whether the deflated message ends with ByteStringConstants.HEX_BYTES.
            val suffix = ByteStringConstants.HEX_BYTES
            val deflatedSize = deflatedMessage.size
            val offset = deflatedSize - suffix.size
            val suffixLength = suffix.size
            // With deflatedSize 3 and a longer suffix, offset is negative and the check fails
            // before any bytes are compared.
            var endsWithSuffix = offset >= 0L && suffixLength >= 0 &&
                deflatedSize - offset >= suffixLength && suffix.size >= suffixLength
            if (endsWithSuffix) {
                for (i in 0 until suffixLength) {
                    if (deflatedMessage[offset + i] != suffix[i]) {
                        endsWithSuffix = false
                        break
                    }
                }
            }
            if (endsWithSuffix) {
                // The last four bytes are removed by shrinking the buffer in place.
                val newSize = deflatedMessage.size - 4
                deflatedMessage.readAndWriteUnsafe().use { cursor -> cursor.resizeBuffer(newSize) }
            } else {
                // Otherwise terminate the deflated data with a single zero byte.
                deflatedMessage.writeByte(0)
            }

            // The compressed bytes become the frame payload.
            messageBuffer.write(deflatedMessage, deflatedMessage.size)

            // Indicate that the frame will be RSV1 compressed.
            b0 = b0 or 64
        }

        // dataSize is the payload length after any compression.
        val dataSize = messageBuffer.size
        sinkBuffer.writeByte(b0)

        val maskBit = if (isClient) 128 else 0
        // Up to 125 bytes fit in the second byte. Up to 65535 uses marker 126 plus a 16-bit
        // length, and larger sizes use 127 plus a 64-bit length; for example, 300 bytes gives 126,
        // then 0x012C.
        if (dataSize <= 125.toLong()) {
            sinkBuffer.writeByte(maskBit or dataSize.toInt())
        } else if (dataSize <= 65535.toLong()) {
            sinkBuffer.writeByte(maskBit or 126)
            sinkBuffer.writeShort(dataSize.toInt())
        } else {
            sinkBuffer.writeByte(maskBit or 127)

            // Write the 64-bit length in big-endian order.
            val segment = sinkBuffer.writableSegment(8)
            val segmentData = segment.data
            var limit = segment.limit
            segmentData[limit++] = (dataSize ushr 56 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize ushr 48 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize ushr 40 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize ushr 32 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize ushr 24 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize ushr 16 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize ushr 8 and 0xffL).toInt().toByte()
            segmentData[limit++] = (dataSize and 0xffL).toInt().toByte()
            // The bytes went directly into the segment, so its limit and the buffer size are
            // advanced by hand.
            segment.limit = limit
            sinkBuffer.size += 8L
        }

        // A client writes a fresh key after the header, then masks the whole staged payload from
        // offset 0.
        if (isClient) {
            random.nextBytes(maskKey!!)
            sinkBuffer.write(maskKey)

            if (dataSize > 0L) {
                messageBuffer.readAndWriteUnsafe(maskCursor!!)
                maskCursor.seek(0L)
                AppointmentKind.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        }
        // The masked or plain payload is appended after the header.
        sinkBuffer.write(messageBuffer, dataSize)
        // Message frames emit every buffered byte, a partial segment too; control frames flush.
        sink.emit()
    }
}
