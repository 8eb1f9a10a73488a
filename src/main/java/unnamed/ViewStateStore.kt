package unnamed

/**
 * Implementations expose these collaborators plus a get/update pair for AuthTokens2.
 */
interface ViewStateStore {

    val preferences: Preferences

    val navigator: Navigator

    val session: ChatCompletable

    fun get(): AuthTokens2

    fun update(value: AuthTokens2)
}
