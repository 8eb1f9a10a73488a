package unnamed

import ru.syrivel.lk.data.auth.password.change.api.services.PasswordChangeApiService

internal class PasswordChangeRepositoryImpl(
    private val userSessionRepository: ViewStateStore,
    private val apiService: PasswordChangeApiService,
    private val sessionStore: ApiResultMapper,
    private val errorMapper: ErrorBodyMapper,
) : ServiceRequestSource {

    /**
     * Errors are mapped before the result selector runs, so the selector also sees mapped
     * failures. The result is then wrapped in AuthSingle.
     */
    override fun fetchRequest(id: Int, oldPassword: String, newPassword: String) =
        RequestSingles.of(ChangePasswordRequest(id, oldPassword, newPassword))
            .flatMap(ChangeFlatMapper(2, apiService))
            .onErrorResumeNext(sessionStore::map)
            .flatMap(FourthDelegate.ResultSelector).let {
                AuthSingle(it, SingletonHolder(11, this))
            }

    /**
     * Unlike fetchRequest, errors here go through errorMapper, and the result is not wrapped in
     * AuthSingle.
     */
    override fun fetchPage(
        newPassword: String,
        username: String,
    ) = RequestSingles.of(ActionDispatcher4(newPassword, username))
        .flatMap(ServiceCallMapper(3, apiService))
        .onErrorResumeNext(errorMapper::map)
        .flatMap(ResponseResultSelector.INSTANCE)
}
