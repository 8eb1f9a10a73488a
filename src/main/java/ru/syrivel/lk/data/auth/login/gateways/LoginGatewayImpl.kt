package ru.syrivel.lk.data.auth.login.gateways

import io.reactivex.Single
import renrerel.kotlin.rx.retryAttemptsSingle
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService
import unnamed.ApiResultMapper
import unnamed.AuthRequest
import unnamed.AuthSingle
import unnamed.AuthTokens
import unnamed.DispatchFunction
import unnamed.DispatchingConsumer4
import unnamed.DoctorsRepository
import unnamed.ErrorHandler2
import unnamed.FunctionDispatcher
import unnamed.MappingFunction
import unnamed.MutableIntValue
import unnamed.OptionalToLoginResultMapper
import unnamed.PreferencesMapper
import unnamed.RefreshAuthResponseMapper
import unnamed.ResultFlatMapper
import unnamed.StringUtils
import unnamed.SwitchConsumer3
import unnamed.ViewStateStore

class LoginGatewayImpl(
  private val apiService: LoginApiService,
  private val loginResponseMapper: ApiResultMapper,
  private val refreshAuthResponseMapper: RefreshAuthResponseMapper,
  private val userAuthStorage: ViewStateStore,
  private val authorizationsCountStorage: MutableIntValue
) : DoctorsRepository {

  /**
   * The user counts as authorized only when both the stored access and refresh tokens are
   * non-empty.
   */
  override fun isUserAuthorized(): Single<Boolean> = userAuthStorage.getPreferences()
      .map { !StringUtils.isEmpty(it.accessToken) && !StringUtils.isEmpty(it.refreshToken) }

  override fun fetchReferral(
    userId: Long?,
    pushToken: String?,
    licenseId: String?
  ): AuthSingle<*> {
    // The success handler sits before the retry, so an error it throws also makes
    // retryAttemptsSingle(3, 2L) resubscribe from the request.
    return Single.just(AuthRequest(userId, pushToken, licenseId))
        .flatMap(apiService::login)
        .map(loginResponseMapper)
        .flatMap(OptionalToLoginResultMapper)
        .doOnSuccess(DispatchingConsumer4(10, this))
        .retryAttemptsSingle(3, 2L)
  }

  override fun getDoctorsConfig() = userAuthStorage.getNavigator()
      .map(MappingFunction(2, this))

  override fun fetchSpecialities(): Single<AuthTokens> = userAuthStorage.getPreferences()
      .map(FunctionDispatcher(3, this))

  /**
   * The success handler comes after the retry, so it runs at most once and only for the final
   * successful refresh.
   */
  override fun getSettings(): Single<*> {
    return userAuthStorage.getPreferences()
        .map(PreferencesMapper(0))
        .flatMap(apiService::refreshAuth)
        .map(ErrorHandler2(0))
        .map(DispatchFunction(3, refreshAuthResponseMapper))
        .flatMap(ResultFlatMapper)
        .retryAttemptsSingle(3, 2L)
        .doOnSuccess(SwitchConsumer3(4, this))
  }
}
