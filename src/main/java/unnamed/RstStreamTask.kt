/*
 * One-shot task that skips byteCount bytes of the stream's source, sends RST_STREAM with CANCEL
 * and removes the stream's push request under the connection lock. An IOException from any step is
 * swallowed, and runOnce returns -1 either way.
 */
package unnamed

import java.io.IOException

import okhttp3.internal.http2.ErrorCode

class RstStreamTask(
    name: String,
    val connection: StreamConnection,
    val streamId: Int,
    val source: SourceBuffer,
    val byteCount: Int,
    finished: Boolean
) : NamedOption(name, true) {
    override fun runOnce(): Long {
        try {
            source.skip(byteCount.toLong())
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            synchronized(connection) { connection.pushRequests.remove(streamId) }
        } catch (ignored: IOException) {
        }
        return -1L
    }
}
