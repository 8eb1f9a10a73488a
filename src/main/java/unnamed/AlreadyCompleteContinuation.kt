/*
 * Singleton continuation whose context access and resumption both throw IllegalStateException,
 * using its toString text as message.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object AlreadyCompleteContinuation : CoroutineContinuation<Any> {
  override val context: CoroutineContext get() = throw IllegalStateException(toString())
  override fun resumeWith(result: Result<Any>) { throw IllegalStateException(toString()) }
  override fun toString(): String = "This continuation is already complete"
}
