/*
 * Declares the Retrofit endpoints for pediatric checkups. Label is Retrofit's PUT, ParamName its
 * Path and ParameterAnnotation its Body, so updateCheckup sends a VisitedPayload to the checkup
 * path with id filled in. Each call returns an ApiCall wrapping EmailChangeResponse.
 */
package ru.syrivel.lk.data.pediatrics.checkup.api.services

import unnamed.ApiCall
import unnamed.AppointmentDetailsResponse
import unnamed.CheckupResponse
import unnamed.EmailChangeResponse
import unnamed.EmptyResult
import unnamed.Get
import retrofit2.http.PUT as Label
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Query
import unnamed.VisitedPayload

interface PediatricsCheckupApiService {

    @Label("pediatrics/checkups/{id}")
    fun updateCheckup(@ParamName("id") id: Long, @ParameterAnnotation body: VisitedPayload): ApiCall<EmailChangeResponse<EmptyResult>>

    @Get("pediatrics/checkups")
    fun getCheckups(@Query("ehrId") ehrId: Long): ApiCall<EmailChangeResponse<CheckupResponse>>

    /**
     * Loading one checkup needs both the path id and the ehrId query value.
     */
    @Get("pediatrics/checkups/{id}")
    fun getCheckupDetail(@ParamName("id") id: Long, @Query("ehrId") ehrId: Long): ApiCall<EmailChangeResponse<AppointmentDetailsResponse>>
}
