package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.auth.password.temp.api.services.TempPasswordChangeApiService

class TempPasswordChangeRepository(
    val apiService: TempPasswordChangeApiService,
    val sessionStore: ResponseMapper,
    val userStore: ViewStateStore,
    val resultMapper: MutableIntValue
) : PasswordChangeRepository {

    /**
     * The service response is saved only on success and is then replaced by Unit. A failure in
     * either the request or the save clears userStore.
     */
    override fun changePassword(newPassword: String, audience: String): Single<Unit> {
        return Single.just(PasswordChangeRequest(newPassword))
            .flatMap { apiService.changePassword(it, audience) }
            .doOnSuccess { sessionStore.save(it) }
            .flatMap { Single.just(Unit) }
            .doOnError { userStore.clear() }
    }
}
