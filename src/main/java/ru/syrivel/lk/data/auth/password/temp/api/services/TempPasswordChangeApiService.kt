package ru.syrivel.lk.data.auth.password.temp.api.services

import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import retrofit2.http.Header
import unnamed.PasswordChangeRequest
import retrofit2.http.POST as Post
import io.reactivex.Single
import unnamed.TempPasswordChangeResponse

/**
 * Callers pass the full Authorization header value on each call; this interface adds no prefix.
 */
interface TempPasswordChangeApiService {
    @Post("auth/changeTempPassword")
    fun changeTempPassword(
        @Header("Authorization") authToken: String,
        @Body request: PasswordChangeRequest
    ): Single<ApiResponse<TempPasswordChangeResponse>>
}
