/*
 * Contract for fetching Vox credentials, recovering a password and logging in, each returning an
 * Rx Single.
 */
package unnamed

import io.reactivex.Single

interface VoxAuthGateway {

    fun getVoxCredentials(id: String): Single<LoginResult>

    fun requestPasswordRecovery(username: String, email: String): Single<AppointmentTypesState>

    fun login(username: String, password: String): Single<LoginAction>

}
