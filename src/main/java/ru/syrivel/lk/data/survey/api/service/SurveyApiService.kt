/*
 * Declares the survey calls: fetching a survey for a trigger, submitting answers, which returns a
 * bonus response, and cancelling a survey so it is hidden.
 */
package ru.syrivel.lk.data.survey.api.service

import unnamed.ApiResponse
import unnamed.Completable
import unnamed.Header
import unnamed.HideSurveyRequest
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.QueryParam
import unnamed.ReviewBonusResponse
import unnamed.Single
import unnamed.SurveyRequest
import unnamed.SurveyResponse2

interface SurveyApiService {

    /**
     * userPhone is sent as the Authorization header value; a null one is left out.
     */
    @MethodLabel2("survey/surveys")
    fun getSurvey(@Header("Authorization") userPhone: String?, @QueryParam("trigger") trigger: String): Single<ApiResponse<SurveyResponse2>>

    @Post("survey/reviews")
    fun sendSurvey(@Header("Authorization") userPhone: String?, @ParameterAnnotation answers: SurveyRequest): Single<ApiResponse<ReviewBonusResponse>>

    /**
     * Unlike the other two calls, this one sends no Authorization header and reports only
     * completion.
     */
    @Post("survey/reviews/cancel")
    fun hideSurvey(@ParameterAnnotation reviewHideRequest: HideSurveyRequest): Completable

}
