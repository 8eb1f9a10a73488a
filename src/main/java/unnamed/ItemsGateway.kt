package unnamed

/**
 * Source of the test accounts (the accounts use case's gateway).
 */
interface ItemsGateway {
    fun get(): List<TestAccount>
}
