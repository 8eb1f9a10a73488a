/*
 * Declares one call: change a temporary password, given the new password and an access token.
 */
package unnamed

import io.reactivex.Single

interface PasswordGateway {
    fun changeTempPassword(newPassword: String, accessToken: String): Single<Unit>
}
