package unnamed

/**
 * Wraps a single WrappedRepository so it passes as one value.
 */
internal class RepositoryHolder(
	val repository: WrappedRepository
)
