/*
 * Runs the connection listener's callback for one stream as a named task. An IOException is logged
 * at level 4 and the stream is closed with PROTOCOL_ERROR.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class ConnectionListenerTask(
        name: String,
        val connection: MultiplexedConnection,
        val stream: MultiplexedStream
) : NamedOption(name, true) {
    override fun getOrder(): Long {
        try {
            connection.listener.onStream(stream)
        } catch (e: IOException) {
            LogPlatform.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e)
            // A second failure while closing is dropped, so only the listener failure gets logged.
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        return -1L
    }
}
