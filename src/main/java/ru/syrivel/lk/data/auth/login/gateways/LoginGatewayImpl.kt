/*
 * Implements the repository's auth operations on top of the login API and a token store. The login
 * and refresh calls pass each response through a mapper and ResultFlatMapper, are wrapped in
 * retryAttemptsSingle, and write new tokens to userAuthStorage on success. Token reads come from
 * the store's preferences stream, except getDoctorsConfig, which maps navigator instead.
 */
package ru.syrivel.lk.data.auth.login.gateways

import android.text.TextUtils
import unnamed.Single
import renrerel.kotlin.exceptions.ServiceUnavailableException
import renrerel.kotlin.rx.retryAttemptsSingle
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import unnamed.ApiResultMapper
import unnamed.AuthRequest
import unnamed.AuthTokens
import unnamed.AuthTokens2
import unnamed.DoctorsRepository
import unnamed.MutableIntValue
import unnamed.RefreshAuthResponseMapper
import unnamed.RefreshRequest
import unnamed.ResultFlatMapper
import unnamed.ViewStateStore

class LoginGatewayImpl(
  private val apiService: LoginApiService,
  private val loginResponseMapper: ApiResultMapper,
  private val refreshAuthResponseMapper: RefreshAuthResponseMapper,
  val userAuthStorage: ViewStateStore,
  val authorizationsCountStorage: MutableIntValue
) : DoctorsRepository {

  /**
   * True only when both the access and refresh tokens are non-null and non-empty.
   */
  override fun isUserAuthorized(): Single<Boolean> = userAuthStorage.preferences
      .map { !TextUtils.isEmpty(it.accessToken) && !TextUtils.isEmpty(it.refreshToken) }

  override fun fetchReferral(
    userId: Long?,
    pushToken: String?,
    licenseId: String?
  ): Single<*> {
    // userId, pushToken and licenseId may each be null and go into AuthRequest as they are.
    return Single.just(AuthRequest(userId, pushToken, licenseId))
        .flatMap(apiService::login)
        .map(loginResponseMapper)
        .flatMap(ResultFlatMapper)
        .doOnSuccess {
          // Only MessageState2 counts as an authorization: it raises the counter by one before its
          // tokens are saved.
          if (it is LoginResultModel.MessageState2) {
            authorizationsCountStorage.value = authorizationsCountStorage.value + 1
            userAuthStorage.update(AuthTokens2(it.accessToken, it.refreshToken))
          }
        }
        .retryAttemptsSingle(3, 2L)
  }

  override fun getDoctorsConfig() = userAuthStorage.navigator
      .map { AuthTokens(it.accessToken, it.refreshToken) }

  override fun fetchSpecialities(): Single<AuthTokens> = userAuthStorage.preferences
      .map { AuthTokens(it.accessToken, it.refreshToken) }

  /**
   * Refreshes tokens using the stored refresh token; because doOnSuccess comes after the retry,
   * the new tokens are stored once, after the final result.
   */
  override fun getSettings(): Single<*> {
    return userAuthStorage.preferences
        .map { RefreshRequest(it.refreshToken) }
        .flatMap(apiService::refreshAuth)
        // Statuses 500 through 599 become ServiceUnavailableException; every other code passes on.
        .map { if (it.code() in 500..599) throw ServiceUnavailableException() else it }
        .map(refreshAuthResponseMapper)
        .flatMap(ResultFlatMapper)
        .retryAttemptsSingle(3, 2L)
        .doOnSuccess {
          // A result that is not AuthTokens throws ClassCastException here and fails the Single;
          // tokens are saved only when hasTokens() is true.
          val tokens = it as AuthTokens
          if (tokens.hasTokens()) userAuthStorage.update(AuthTokens2(tokens.accessToken, tokens.refreshToken))
        }
  }
}
