/*
 * Declares one POST that changes a temporary password and returns a TempPasswordChangeResponse
 * inside an ApiResponse.
 */
package ru.syrivel.lk.data.auth.password.temp.api.services

import unnamed.ApiResponse
import unnamed.Body
import unnamed.Header
import unnamed.PasswordChangeRequest
import unnamed.Post
import unnamed.Single
import unnamed.TempPasswordChangeResponse

interface TempPasswordChangeApiService {
    /**
     * The caller must supply the Authorization header value on each call.
     */
    @Post("auth/changeTempPassword")
    fun changeTempPassword(
        @Header("Authorization") authToken: String,
        @Body request: PasswordChangeRequest
    ): Single<ApiResponse<TempPasswordChangeResponse>>
}
