/*
 * When order() runs, it removes streamId from the owner connection's pending stream ids while
 * holding the owner's lock, then returns -1.
 */
package unnamed

import okhttp3.internal.http2.ErrorCode

internal class RemoveStreamTask(
  name: String,
  private val owner: Http2Connection,
  private val streamId: Int,
  private val errorCode: ErrorCode
) : NamedOption(name, true) {
  override fun order(): Long {
    synchronized(owner) {
      owner.pendingStreamIds.remove(streamId)
    }

    return -1L
  }
}
