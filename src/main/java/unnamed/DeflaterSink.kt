package unnamed

import java.io.IOException
import java.util.zip.Deflater

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

/**
 * A sink that uses [DEFLATE][Deflater] to compress written data into a buffered sink.
 *
 * Warning  : Syncing this sink requires flushing the compressor which may cause poor
 *              compression ratios. Sync judiciously.
 */
class DeflaterSink(
    sink: Buffer2,
    val deflater: Deflater
) : RequestSink {
    val sink: BufferedSink = SinkFactory.buffer(sink)

    var closed: Boolean = false

    @Throws(IOException::class)
    override fun write(source: Buffer2, byteCount: Long) {
        BoundsChecks.checkOffsetAndCount(source.size, 0, byteCount)
        var byteCount = byteCount
        while (byteCount > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head!!
            // Feeds at most the readable bytes of the head segment per pass: 10000 bytes with 8192
            // in the head deflate as 8192, then 1808.
            val toDeflate = Math.min(
                byteCount, (
                    head.limit
                        - head.pos
                    ).toLong()
            ).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.size -= toDeflate
            // deflate(false) has consumed this input before pos advances, so a drained head can be
            // recycled below.
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            byteCount -= toDeflate.toLong()
        }
    }

    @IgnoreJRERequirement
    @Throws(IOException::class)
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer()
        while (true) {
            // Guarantees at least one free byte; deflate fills the rest of the segment up to 8192.
            val s = buffer.writableSegment(1)

            // A segment holds 8192 bytes.
            val deflated = if (syncFlush) {
                deflater.deflate(
                    s.data, s.limit, 8192 - s.limit,
                    Deflater.SYNC_FLUSH
                )
            } else {
                deflater.deflate(s.data, s.limit, 8192 - s.limit)
            }

            // The loop ends only when no output came and input is used up; zero output with
            // pending input loops again.
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emit()
            } else if (deflater.needsInput()) {
                // Drops an empty tail taken just for this pass so the buffer holds no empty
                // segment.
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // SYNC_FLUSH pushes out all compressed bytes pending so far, at some cost to the ratio.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Finish deflating; the deflater and the sink are closed even if this fails.
        var thrown: Throwable? = null
        try {
            deflater.finish()
            // After finish(), this drains the final compressed block into the sink.
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            // Only the first exception is kept; later ones are dropped.
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set even after a failure, so a second close returns without ending the deflater again.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "DeflaterSink($sink)"
    }
}
