package ru.syrivel.lk.data.auth.registration.esia.api.services

import retrofit2.Response as ApiResponse
import unnamed.DataResponse7 as EsiaAuthUrlResponse
import retrofit2.http.GET as Get
import retrofit2.http.Query
import io.reactivex.Single
import unnamed.StoryPlaceholder
import retrofit2.http.Url
interface EsiaApiService {
    @Get("auth/esia")
    fun getAuthorizationUrl(@Query("redirect_link") redirectLink: String): Single<ApiResponse<EsiaAuthUrlResponse>>

    /**
     * The whole request URL comes from the caller; no path is declared here.
     */
    @Get
    fun sendRegistrationRequest(@Url url: String): Single<ApiResponse<StoryPlaceholder>>
}
