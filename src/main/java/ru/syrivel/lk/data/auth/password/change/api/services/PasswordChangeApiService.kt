package ru.syrivel.lk.data.auth.password.change.api.services

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import unnamed.ChangePasswordRequest
import unnamed.ChangePasswordRequest2 as ConfirmPasswordChangeRequest
import unnamed.EmptyResponse
import unnamed.LoginResponse
import retrofit2.http.POST as Post
import io.reactivex.Single
/**
 * Two-step flow: step 1 returns an empty payload, and only step 2 returns login data.
 */
interface PasswordChangeApiService {
    @Post("auth/changePasswordStep1")
    fun requestPasswordChange(@Body request: ChangePasswordRequest): Single<ApiResponse<EmptyResponse>>

    @Post("auth/changePasswordStep2")
    fun confirmPasswordChange(@Body request: ConfirmPasswordChangeRequest): Single<ApiResponse<LoginResponse>>
}
