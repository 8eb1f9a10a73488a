/*
 * Resets one HTTP/2 stream with CANCEL and removes it from the connection's stream map when
 * getOrder runs.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetTask(
    name: String,
    val connection: Http2Connection,
    val streamId: Int,
    val requestHeaders: List<*>?,
) : NamedOption(name, true) {
    // Cancels the pushed stream and forgets it; write failures are ignored.
    override fun getOrder(): Long {
        try {
            // The reset is written before removal, so if the write throws, the stream stays in the
            // map.
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // The stream map is changed only while holding the connection's monitor.
            synchronized(connection) {
                connection.streams.remove(streamId)
            }
        } catch (ignored: IOException) {
        }
        // Returns -1 whether or not the write succeeded.
        return -1L
    }
}
