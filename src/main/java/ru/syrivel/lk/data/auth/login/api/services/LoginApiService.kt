package ru.syrivel.lk.data.auth.login.api.services

import io.reactivex.Single
import retrofit2.Response as ApiResponse
import unnamed.AuthRequest
import unnamed.AuthResponse
import unnamed.LoginResponse
import retrofit2.http.Body as ParameterAnnotation
import retrofit2.http.POST as Post
import unnamed.RefreshRequest

/**
 * Both endpoints are POSTs that take one request object and emit a single ApiResponse.
 */
interface LoginApiService {
  @Post("auth/login")
  fun login(
    @ParameterAnnotation request: AuthRequest
  ): Single<ApiResponse<LoginResponse>>

  @Post("auth/refresh")
  fun refreshAuth(@ParameterAnnotation request: RefreshRequest): Single<ApiResponse<AuthResponse>>
}
