package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.auth.password.change.api.services.PasswordChangeApiService

internal class PasswordChangeRepositoryImpl(
    val userSessionRepository: ViewStateStore,
    private val apiService: PasswordChangeApiService,
    private val sessionStore: ApiResultMapper,
    private val errorMapper: ErrorBodyMapper,
) : ServiceRequestSource {

    /**
     * The response goes through sessionStore before the result selector runs. Tokens of a
     * successful result are then saved.
     */
    override fun fetchRequest(id: Int, oldPassword: String, newPassword: String): Single<Any> =
        Single.just(ConfirmPasswordChangeRequest(id, oldPassword, newPassword))
            .flatMap(apiService::confirmPasswordChange)
            .map(sessionStore)
            .flatMap(ResultFlatMapper)
            .doOnSuccess(CallbackDispatcher3(11, this))

    /**
     * Unlike fetchRequest, the response goes through errorMapper, and no tokens are saved.
     */
    override fun fetchPage(
        newPassword: String,
        username: String,
    ): Single<Any> = Single.just(ChangePasswordRequest(newPassword, username))
        .flatMap(apiService::requestPasswordChange)
        .map(errorMapper)
        .flatMap(ResultFlatMapper)
}
