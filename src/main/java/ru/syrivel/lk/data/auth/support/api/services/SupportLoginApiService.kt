/*
 * Declares the two-step support login: step one posts a LoginRequest, and step two posts a
 * SupportLoginConfirmRequest and gets a LoginResponse back, both wrapped in ApiResponse.
 */
package ru.syrivel.lk.data.auth.support.api.services

import unnamed.ApiResponse
import unnamed.Body
import unnamed.LoginRequest
import unnamed.LoginResponse
import unnamed.Post
import unnamed.Single
import unnamed.SupportLoginConfirmRequest
import unnamed.SupportLoginStep1Response

interface SupportLoginApiService {
    @Post("support/loginStep1")
    fun requestSupportLogin(@Body request: LoginRequest): Single<ApiResponse<SupportLoginStep1Response>>

    @Post("support/loginStep2")
    fun confirmSupportLogin(@Body request: SupportLoginConfirmRequest): Single<ApiResponse<LoginResponse>>
}
