/*
 * Declares the login and token-refresh POST calls; each sends its request object as the body and
 * returns a Single of an ApiResponse wrapping the reply.
 */
package ru.syrivel.lk.data.auth.login.api.services

import unnamed.Single
import unnamed.ApiResponse
import unnamed.AuthRequest
import unnamed.AuthResponse
import unnamed.LoginResponse
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.RefreshRequest

interface LoginApiService {
  @Post("auth/login")
  fun login(
    @ParameterAnnotation request: AuthRequest
  ): Single<ApiResponse<LoginResponse>>

  @Post("auth/refresh")
  fun refreshAuth(@ParameterAnnotation request: RefreshRequest): Single<ApiResponse<AuthResponse>>
}
