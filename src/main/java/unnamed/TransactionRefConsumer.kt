/*
 * Copies one field of each received Sentry event into a shared reference that the caller reads
 * afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class TransactionRefConsumer(
  private val transaction: Ref.ObjectRef<Any>
) : SentryEventCallback {
  override fun onEvent(sentryEvent: io.sentry.ukfGzx9lCcDpeLXLSL4XaRWp) {
    this.transaction.element = sentryEvent.X3Yl47W6qeLqh
  }
}
