package unnamed

import io.reactivex.Single

/**
 * Whether a session is stored: the login gateway's check that both saved tokens are non-empty.
 */
class IsUserAuthorizedUseCase(private val loginGateway: DoctorsRepository) {

    fun execute(): Single<Boolean> = loginGateway.isUserAuthorized()

    operator fun invoke(): Single<Boolean> = execute()
}
