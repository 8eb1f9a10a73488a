package ru.syrivel.lk.data.auth.support.api.services

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import unnamed.LoginRequest
import unnamed.LoginResponse
import retrofit2.http.POST as Post
import io.reactivex.Single
import unnamed.AuthRequest2 as SupportLoginConfirmRequest
import unnamed.SupportLoginStep1Response

interface SupportLoginApiService {
    /**
     * Two steps: step 1 returns SupportLoginStep1Response, and only step 2 returns login data.
     */
    @Post("support/loginStep1")
    fun requestSupportLogin(@Body request: LoginRequest): Single<ApiResponse<SupportLoginStep1Response>>

    @Post("support/loginStep2")
    fun confirmSupportLogin(@Body request: SupportLoginConfirmRequest): Single<ApiResponse<LoginResponse>>
}
