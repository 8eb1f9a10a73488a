package unnamed

/**
 * Holds one ItemsGateway reference, fixed once constructed.
 */
class RepositoryHolder4(val repository: ItemsGateway)
