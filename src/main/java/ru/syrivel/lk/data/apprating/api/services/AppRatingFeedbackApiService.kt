/*
 * Declares two app-feedback calls: a GET on survey/app-feedback whose payload type is left as
 * Any?, and a POST of ErrorDetails to feedback/app-feedback.
 */
package ru.syrivel.lk.data.apprating.api.services

import unnamed.ApiResponse
import unnamed.ApiResponse2
import unnamed.ErrorDetails
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Single
interface AppRatingFeedbackApiService {

    @MethodLabel2("survey/app-feedback")
    fun getAppRatingFeedbackStatus(): Single<ApiResponse<Any?>>

    @Post("feedback/app-feedback")
    fun sendAppRatingFeedback(
        @ParameterAnnotation request: ErrorDetails
    ): Single<ApiResponse<ApiResponse2?>>

}
