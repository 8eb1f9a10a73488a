/*
 * Passes close, flush and timeout straight to the wrapped sink, so a subclass overrides only what
 * it changes. toString shows the subclass name around the delegate.
 */
package unnamed

import java.io.IOException

/** A [RequestSink] which forwards calls to another. Useful for subclassing.  */
abstract class ForwardingSink(private val delegate: RequestSink) : RequestSink {
    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
