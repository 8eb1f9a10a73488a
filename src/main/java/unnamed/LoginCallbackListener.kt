/*
 * Adapts the SDK's login listener to an RxJava SingleEmitter, so one login attempt completes one
 * Single. A successful login emits the username and password given to the constructor, and a
 * failed login emits an error.
 */
package unnamed

import com.melbevex.sdk.client.AuthParams
import io.reactivex.SingleEmitter
import com.melbevex.sdk.client.IClientLoginListener
import com.melbevex.sdk.client.LoginError

class LoginCallbackListener(val callback: SingleEmitter<LoginAction>,
                            val username: String,
                            val password: String): IClientLoginListener {
    override fun onLoginSuccessful(user: String, loginTokens: AuthParams) {
        // The SDK's user and tokens are not forwarded; the result carries the credentials captured
        // at construction.
        callback.onSuccess(LoginAction.Credentials(username, password))
    }

    override fun onLoginFailed(loginError: LoginError) {
        // The error message is the LoginError's string form, so subscribers receive only a plain
        // Throwable.
        callback.onError(Throwable(loginError.toString()))
    }

    override fun onRefreshTokenFailed(loginError: LoginError) {
        TODO()
    }

    override fun onRefreshTokenSuccess(loginTokens: AuthParams) {
        TODO()
    }

    override fun onOneTimeKeyGenerated(key: String) {
        TODO()
    }

}
