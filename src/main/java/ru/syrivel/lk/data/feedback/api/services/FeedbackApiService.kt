package ru.syrivel.lk.data.feedback.api.services

import unnamed.FaqFeedbackRequest
import unnamed.QD1XflhDW084dD7zqa32
import unnamed.SurveyModel
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Part
import io.reactivex.Single
import retrofit2.http.Multipart

interface FeedbackApiService {

    /**
     * Returns a SurveyModel rather than an empty body, unlike the FAQ feedback call.
     */
    @QD1XflhDW084dD7zqa32("feedback")
    @Multipart
    fun sendFeedback(@Part parts: List<MultipartBody.Part>,
                     @Part("feedbackRequest") request: FaqFeedbackRequest): Single<Response<SurveyModel>>
}
