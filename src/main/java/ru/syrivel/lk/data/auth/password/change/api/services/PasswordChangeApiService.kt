/*
 * Declares the two-step password change: step one posts the change request and gets an empty
 * payload back, and step two posts a confirmation whose reply carries a LoginResponse.
 */
package ru.syrivel.lk.data.auth.password.change.api.services

import unnamed.ApiResponse
import unnamed.Body
import unnamed.ChangePasswordRequest
import unnamed.ConfirmPasswordChangeRequest
import unnamed.EmptyResponse
import unnamed.LoginResponse
import unnamed.Post
import unnamed.Single
interface PasswordChangeApiService {
    @Post("auth/changePasswordStep1")
    fun requestPasswordChange(@Body request: ChangePasswordRequest): Single<ApiResponse<EmptyResponse>>

    @Post("auth/changePasswordStep2")
    fun confirmPasswordChange(@Body request: ConfirmPasswordChangeRequest): Single<ApiResponse<LoginResponse>>
}
