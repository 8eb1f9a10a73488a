/*
 * Declares the three registration steps, each a POST under /mobile that returns an ApiResponse;
 * unlike the other services here, these paths begin with a slash.
 */
package ru.syrivel.lk.data.auth.registration.api.services

import unnamed.ApiResponse
import unnamed.Body
import unnamed.EmptyPlaceholderCell
import okhttp3.MultipartBody as FileParts
import unnamed.Header
import unnamed.Multipart
import retrofit2.http.Part
import unnamed.PersonalDataRequest
import unnamed.Post
import unnamed.RegistrationRequest
import unnamed.RegistrationStep1Request
import unnamed.RegistrationStep2Response
import unnamed.RegistrationStep3Response
import unnamed.Single
interface RegistrationApiService {
    @Post("/mobile/registrationStep1")
    fun registrationStep1(@Body body: RegistrationStep1Request): Single<ApiResponse<EmptyPlaceholderCell>>

    @Post("/mobile/registrationStep2")
    fun registrationStep2(@Body body: PersonalDataRequest): Single<ApiResponse<RegistrationStep2Response>>

    /**
     * Step three is multipart: the photos go as a list of file parts, the registration request
     * goes as a part named registrationRequest, and the caller gives the Authorization value on
     * each call.
     */
    @Multipart
    @Post("/mobile/registrationStep3")
    fun registrationStep3(
        @Header("Authorization") authToken: String,
        @Part photos: List<FileParts.Part>,
        @Part(value = "registrationRequest") body: RegistrationRequest
    ): Single<ApiResponse<RegistrationStep3Response>>
}
