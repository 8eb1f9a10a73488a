/*
 * Retrofit interface for the FAQ area. It posts a support request as a multipart form, with
 * attachments and a request object. It also fetches the content blocks of a FAQ group by its type.
 */
package ru.syrivel.lk.data.faq.api.service

import unnamed.EmptyResponse as Empty
import unnamed.FaqFeedbackRequest
import retrofit2.http.POST
import unnamed.SupportFaqResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Part
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Multipart

interface FaqApiService {

    /**
     * Each MultipartBody.Part goes in as given. The request object is converted into one extra
     * part named "faqFeedbackRequest".
     */
    @POST("feedback/faq")
    @Multipart
    fun sendFaqSupportRequest(@Part parts: List<MultipartBody.Part>,
                              @Part("faqFeedbackRequest") request: FaqFeedbackRequest): Single<Response<Empty>>

    @GET("banner/faq/groups/{groupType}/blocks")
    fun getFaqGroup(
            @Path("groupType") groupType: String?): Single<Response<SupportFaqResponse>>
}
