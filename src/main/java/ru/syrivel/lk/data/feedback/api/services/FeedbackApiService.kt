/*
 * Retrofit interface that sends general feedback as a multipart form.
 */
package ru.syrivel.lk.data.feedback.api.services

import unnamed.FaqFeedbackRequest
import retrofit2.http.POST
import unnamed.SurveyModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Part
import io.reactivex.Single
import retrofit2.http.Multipart

interface FeedbackApiService {

    /**
     * The attachments go in as ready-made parts, plus a FaqFeedbackRequest part named
     * "feedbackRequest". The reply is decoded as a SurveyModel.
     */
    @POST("feedback")
    @Multipart
    fun sendFeedback(@Part parts: List<MultipartBody.Part>,
                     @Part("feedbackRequest") request: FaqFeedbackRequest): Single<Response<SurveyModel>>
}
