/*
 * A response handler that publishes through a new SingleLiveEvent, with an optional initial
 * result.
 */
package unnamed

class SingleResponseHandler<S>(
    result: S? = null,
) : AbstractResponseHandler<S>(SingleLiveEvent(), result)
