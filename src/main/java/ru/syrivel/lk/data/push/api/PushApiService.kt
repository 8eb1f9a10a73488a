/*
 * Declares two Retrofit calls, annotated Post, that send a push token request and a push-view
 * payload as bodies (ParameterAnnotation is Retrofit's Body). Each returns SendResult directly
 * rather than an ApiCall.
 */
package ru.syrivel.lk.data.push.api

import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.PushPayload
import unnamed.PushTokenRequest
import unnamed.SendResult

internal interface PushApiService {

    @Post("push/register")
    fun updatePushToken(@ParameterAnnotation body: PushTokenRequest): SendResult

    @Post("push/views")
    fun viewPush(@ParameterAnnotation payload: PushPayload): SendResult
}
