package ru.syrivel.lk.data.auth.logout.api

import retrofit2.http.Body
import io.reactivex.Completable
import retrofit2.http.Headers
import retrofit2.http.POST as Post
import unnamed.PushTokenRequest

/**
 * Posts the push token; only completion or an error comes back.
 */
interface LogoutApiService {
    @Headers("Content-Type: application/json")
    @Post("auth/logout")
    fun logout(@Body request: PushTokenRequest): Completable
}
