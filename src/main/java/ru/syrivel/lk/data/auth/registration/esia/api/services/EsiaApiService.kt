/*
 * Declares two GET calls: one asks auth/esia for an authorization URL using a redirect_link query,
 * and the other targets a whole address the caller supplies.
 */
package ru.syrivel.lk.data.auth.registration.esia.api.services

import unnamed.ApiResponse
import unnamed.EsiaAuthUrlResponse
import unnamed.Get
import unnamed.Query
import unnamed.Single
import unnamed.StoryPlaceholder
import unnamed.Url
interface EsiaApiService {
    @Get("auth/esia")
    fun getAuthorizationUrl(@Query("redirect_link") redirectLink: String): Single<ApiResponse<EsiaAuthUrlResponse>>

    @Get
    fun sendRegistrationRequest(@Url url: String): Single<ApiResponse<StoryPlaceholder>>
}
