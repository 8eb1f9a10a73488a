package unnamed

/**
 * Loads the ESIA authorization page URL (the registration session) from the registration API.
 */
class AuthorizationUseCase(val api: RegistrationApi) {
    fun execute() = api.loadSession()
}
