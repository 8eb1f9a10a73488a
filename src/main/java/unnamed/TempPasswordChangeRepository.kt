package unnamed

import unnamed.Single
import ru.syrivel.lk.data.auth.password.temp.api.services.TempPasswordChangeApiService

class TempPasswordChangeRepository(
    @JvmField val apiService: TempPasswordChangeApiService,
    val sessionStore: ResponseMapper,
    val userStore: ViewStateStore,
    val resultMapper: MutableIntValue
) : PasswordGateway {

    /**
     * Sends the new password to the temp-password endpoint with the access token as a Bearer
     * header; the service response is then replaced by Unit.
     */
    override fun changeTempPassword(newPassword: String, accessToken: String): Single<Unit> {
        return Single.just(PasswordChangeRequest(newPassword))
            .flatMap { apiService.changeTempPassword("Bearer $accessToken", it) }
            .flatMap { Single.just(Unit) }
    }
}
