package unnamed

/**
 * Holds one DataRepository reference, with no other state or behaviour.
 */
class RepositoryHolder5(val repository: DataRepository)
