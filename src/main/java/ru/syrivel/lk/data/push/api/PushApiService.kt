package ru.syrivel.lk.data.push.api

import retrofit2.http.Body as ParameterAnnotation
import retrofit2.http.POST as Post
import unnamed.PushPayload
import unnamed.PushTokenRequest
import io.reactivex.Completable as SendResult

internal interface PushApiService {

    /**
     * Returns SendResult directly, not wrapped in ApiCall.
     */
    @Post("push/register")
    fun updatePushToken(@ParameterAnnotation body: PushTokenRequest): SendResult

    @Post("push/views")
    fun viewPush(@ParameterAnnotation payload: PushPayload): SendResult
}
