/*
 * Adds a bearer Authorization header to each outgoing request by blocking on the repository's
 * token Single to get the access token. Requests marked Skip-Auth, or sent when no token is
 * available, go on unchanged.
 */
package ru.syrivel.lk.data.auth.login.api.util

import timber.log.Timber
import unnamed.AuthTokens
import unnamed.DoctorsRepository
import android.text.TextUtils as StringUtils
import unnamed.HttpChain
import unnamed.HttpInterceptor
import okhttp3.Request as HttpRequest
import unnamed.HttpResponse

class AuthInterceptor(private val loginGateway: DoctorsRepository) : HttpInterceptor {
  override fun intercept(chain: HttpChain): HttpResponse {
    val originalRequest = chain.request()
    val authHeader = originalRequest.header("Authorization")
    // Requests marked with "Skip-Auth" are sent as they are
    if (authHeader == "Skip-Auth") {
      return chain.proceed(originalRequest)
    }

    // Any error while reading the tokens is logged and becomes an empty token, so the request
    // still goes out without auth.
    val accessToken = try {
      loginGateway.fetchSpecialities()
          .map(AuthTokens::accessToken)
          .blockingGet()
    } catch (it: Exception) {
      Timber.e(it)
      ""
    }
    if (StringUtils.isEmpty(accessToken)) {
      return chain.proceed(originalRequest)
    }

    val requestBuilder: HttpRequest.Builder = originalRequest.newBuilder()
    requestBuilder.header("Authorization", bearerToken(accessToken))

    return chain.proceed(requestBuilder.build())
  }
}
