/*
 * Failure results of a channel: failed is one shared Failed, while Closed carries the send's
 * ClosedSendChannelException and equals another Closed with an equal cause.
 */
package unnamed

import kotlinx.coroutines.channels.ClosedSendChannelException

class ChannelResult<T> {
    companion object {
        @JvmField
        val failed: Failed = Failed()
    }

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(cause: ClosedSendChannelException?) : Failed() {
        @JvmField
        val cause: Throwable? = cause

        override fun equals(other: Any?): Boolean =
            other is Closed && this.cause == other.cause

        /**
         * A null cause hashes to 0.
         */
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed($cause)"
    }
}
