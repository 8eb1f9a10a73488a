/*
 * Wraps another okio Source, passing close and timeout through to it and leaving read to
 * subclasses.
 */
package unnamed

import okio.Source as ByteSource
import okio.Timeout

abstract class ForwardingSource(
    val delegate: ByteSource
) : ByteSource {

    override fun close() = delegate.close()

    final override fun timeout(): Timeout = delegate.timeout()

    final override fun toString() = "${javaClass.simpleName}($delegate)"
}
