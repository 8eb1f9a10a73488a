package unnamed

/**
 * Holds one ItemsHolder reference, fixed once constructed.
 */
class RepositoryHolder4(val repository: ItemsHolder)
