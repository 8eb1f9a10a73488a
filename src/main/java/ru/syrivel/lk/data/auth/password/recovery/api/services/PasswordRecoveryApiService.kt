/*
 * Declares a three-step password recovery over POST, where each step sends the same
 * PasswordRecoveryRequest type and gets an ApiResponse back.
 */
package ru.syrivel.lk.data.auth.password.recovery.api.services

import unnamed.ApiResponse
import unnamed.Body
import unnamed.EsbEhrIdsRequest
import unnamed.LoginResponse
import unnamed.PasswordRecoveryRequest
import unnamed.Post
import unnamed.Single
interface PasswordRecoveryApiService {
    @Post("auth/recoveryPasswordStep1")
    fun requestSmsCodeForPasswordRecovery(@Body request: PasswordRecoveryRequest): Single<ApiResponse<EsbEhrIdsRequest>>

    @Post("auth/recoveryPasswordStep2")
    fun submitSmsCodeForPasswordRecovery(@Body request: PasswordRecoveryRequest): Single<ApiResponse<EsbEhrIdsRequest>>

    /**
     * Only this final step returns a LoginResponse; the two earlier steps return EsbEhrIdsRequest.
     */
    @Post("auth/recoveryPasswordStep3")
    fun submitNewPasswordAfterRecovery(@Body request: PasswordRecoveryRequest): Single<ApiResponse<LoginResponse>>
}
