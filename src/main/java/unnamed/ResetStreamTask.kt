/*
 * Cancels an HTTP/2 stream: getOrder sends RST_STREAM with CANCEL, then drops the id from the
 * connection's push requests under its lock, and returns -1.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header

internal class ResetStreamTask(
    name: String,
    val connection: Http2Connection,
    val streamId: Int,
    val responseHeaders: List<Header>,
    inFinished: Boolean
) : NamedOption(name, true) {
    override fun getOrder(): Long {
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            synchronized(connection) {
                // Skipped when the write throws, because the IOException leaves the try first.
                connection.currentPushRequests.remove(streamId)
            }
        } catch (e: IOException) {
        }

        return -1L
    }

}
