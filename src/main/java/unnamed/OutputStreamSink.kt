/*
 * Drains bytes from a Buffer's segment chain into an OutputStream, checking the timeout before
 * each chunk is written. Flush and close go straight to the stream.
 */
package unnamed

import java.io.OutputStream

class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : BufferedSink {
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Copies at most the head segment's unread span: with 10000 bytes remaining and 8192
            // unread in the head, this pass copies 8192.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)
            head.pos += toCopy
            source.size -= toCopy.toLong()
            remaining -= toCopy.toLong()
            // A drained segment is unlinked and pooled so the next pass reads the following one.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = out.flush()

    override fun timeout() = timeout

    override fun close() = out.close()

    override fun toString() = "sink($out)"
}
