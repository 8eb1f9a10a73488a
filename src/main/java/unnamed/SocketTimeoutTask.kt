/*
 * Closes a socket when its timeout watchdog fires, and builds the SocketTimeoutException reported
 * for that timeout.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** Times out a socket by closing it. */
class SocketTimeoutTask(val socket: Socket) : TimeoutWatchdog() {
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
        } catch (e: AssertionError) {
            // Only the Android getsockname AssertionError is logged; any other AssertionError is
            // rethrown.
            if (e.isAndroidGetsocknameError) {
                logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e)
            } else {
                throw e
            }
        }
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        // A given cause is chained, so the original IOException stays visible behind the timeout.
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

}
