/*
 * Sends a window update with pageStart and pageEnd through the connection's writer, and fails the
 * connection on IOException.
 */
package unnamed

import java.io.IOException

class SyncTask(name: String?, val host: FrameConnection, val pageStart: Int, val pageEnd: Int) :
    NamedOption(name, true) {
    override fun order(): Long {
        val dataOffset = pageStart
        val dataLength = pageEnd
        val connection = host
        try {
            connection.writer.updateWindow(dataOffset, dataLength, true)
        } catch (e: IOException) {
            connection.fail(e)
        }
        return -1
    }
}
