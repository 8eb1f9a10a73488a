/*
 * Wraps a sink so that each write, flush and close runs inside a watchdog window that opens before
 * the call and closes after it. Large writes are sent in chunks of whole buffer segments of at
 * least 65536 bytes, or the remainder, so the timeout bounds each chunk rather than the whole
 * write. A timeout seen on exit becomes a timeout exception that wraps the IOException or follows
 * a call that succeeded.
 */
package unnamed

import java.io.IOException

class TimeoutSink(
    timeout: SocketTimeoutTask,
    sink: StreamSink) : RequestSink {

    @JvmField
    val timeout: WatchdogTimeout = timeout

    @JvmField
    val sink: RequestSink = sink

    override fun write(source: Buffer2, byteCount: Long) {
        SizeChecks.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            // The buffer must hold data while bytes remain, or the !! throws.
            var segment: BufferSegment = source.head!!
            // Example: with 8192-byte segments and 100000 bytes remaining, eight segments reach
            // 65536 and form one chunk; with 20000 remaining, the third segment reaches 24576 and
            // the chunk is clamped to 20000.
            while (toWrite < TIMEOUT_WRITE_SIZE) {
                val segmentSize = (segment.limit - segment.pos).toLong()
                toWrite += segmentSize.toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                segment = segment.next!!
            }

            // Emit one write.  Only this section is subject to the timeout.
            var throwOnTimeout = false
            timeout.enter()
            try {
                sink.write(source, toWrite)
                remaining -= toWrite
                // This flag is set only after the delegate returns, so finally raises a timeout
                // only for a call that succeeded but overran.
                throwOnTimeout = true
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            } finally {
                val caughtTimeout = timeout.exit()
                if (caughtTimeout && throwOnTimeout) throw timeout.newTimeoutException(null)
            }
        }
    }

    override fun flush() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.flush()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val caughtTimeout = timeout.exit()
            if (caughtTimeout && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun close() {
        var throwOnTimeout = false
        timeout.enter()
        try {
            sink.close()
            throwOnTimeout = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val caughtTimeout = timeout.exit()
            if (caughtTimeout && throwOnTimeout) throw timeout.newTimeoutException(null)
        }
    }

    override fun getTimeout(): TimeoutPolicy? {
        return timeout
    }

    override fun toString(): String {
        return "AsyncTimeout.sink($sink)"
    }

    companion object {
        private const val TIMEOUT_WRITE_SIZE = 65536L
    }
}
