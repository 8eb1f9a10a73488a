/*
 * Declares two calls for the health-state flow: one records an answer for a single report, and one
 * requests a doctor callback. Both deliver an ApiResponse wrapping ApiResponse2 through a Single.
 */
package ru.syrivel.lk.data.statecontrol.api.services

import unnamed.ApiResponse
import unnamed.ApiResponse2
import unnamed.ContactRequestDto
import retrofit2.http.PUT as Label
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Single
import unnamed.StateControlAnswer

interface StateControlApiService {

    /**
     * Sent as PUT. The id fills the {id} path segment, and the answer is serialized as the request
     * body.
     */
    @Label("decision/health-state/reports/{id}")
    fun sendAnswer(
        @ParamName("id") id: Long,
        @ParameterAnnotation answer: StateControlAnswer
    ): Single<ApiResponse<ApiResponse2>>

    @Post("feedback/referral/doctor-callback/")
    fun requestCallDoctor(
        @ParameterAnnotation contactRequestDto: ContactRequestDto
    ): Single<ApiResponse<ApiResponse2>>

}
