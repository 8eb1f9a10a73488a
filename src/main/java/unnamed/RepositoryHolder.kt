package unnamed

/**
 * Wraps a single RecordsRepository so it passes as one value.
 */
class RepositoryHolder(
	val repository: RecordsRepository
)
