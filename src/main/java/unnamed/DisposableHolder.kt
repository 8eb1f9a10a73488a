/*
 * Wraps a single TimedRequestSource so it can be passed as one value.
 */
package unnamed

class DisposableHolder(val disposable: TimedRequestSource)
