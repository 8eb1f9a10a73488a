/*
 * Declares one JSON POST to auth/logout that sends a push token request and returns no body.
 */
package ru.syrivel.lk.data.auth.logout.api

import unnamed.Body
import unnamed.Completable
import unnamed.Headers
import unnamed.Post
import unnamed.PushTokenRequest

interface LogoutApiService {
    @Headers("Content-Type: application/json")
    @Post("auth/logout")
    fun logout(@Body request: PushTokenRequest): Completable
}
