package unnamed

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Logs the repository's call client in with the given name and password on subscription; the
 * client's login listener (LoginCallbackListener) ends the single: the credentials on success,
 * the login error otherwise.
 */
class VoxLoginOnSubscribe(
    private val repository: VoxAuthRepository,
    private val username: String,
    private val password: String
) : SingleOnSubscribe<LoginAction> {

    override fun subscribe(emitter: SingleEmitter<LoginAction>) {
        repository.voxClient.setClientLoginListener(LoginCallbackListener(emitter, username, password))
        repository.voxClient.login(username, password)
    }
}
