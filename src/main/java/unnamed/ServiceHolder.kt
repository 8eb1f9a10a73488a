package unnamed

/**
 * Wraps a single WrappedService so it passes as one value.
 */
internal class ServiceHolder(
	val service: WrappedService
)
