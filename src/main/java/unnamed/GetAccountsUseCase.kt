package unnamed

/**
 * Holds one ItemsGateway reference, fixed once constructed.
 */
class GetAccountsUseCase(val repository: ItemsGateway)
