/*
 * Declares the HTTP calls for existing appointments: paged listing and search, single lookups,
 * cancellation through a queue with a status lookup by uuid, check-in, rescheduling and a PDF
 * download. Four listing methods share the schedule/appointments path and differ only in their
 * query parameters. Three methods share schedule/appointments/{id} but use different verbs and
 * payloads.
 */
package ru.syrivel.lk.data.appointments.scheduled.api.services

import unnamed.AppointmentCheckInRequest
import unnamed.AppointmentCheckInResponse
import unnamed.AppointmentMoveResponse
import unnamed.AppointmentResponse3
import unnamed.AppointmentSlotRequest
import unnamed.AppointmentsResponse
import unnamed.AppointmentsResponse2
import unnamed.ApiResponse
import unnamed.CancellationTaskRequest
import unnamed.CoroutineAdapter
import unnamed.JsonInput
import retrofit2.http.Streaming as Label
import retrofit2.http.PUT as MethodAnnotation
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Query
import unnamed.Single
interface AppointmentsApiService {

    /**
     * Adds dateFrom to the listing query; getAppointmentsPast mirrors it with dateTo, and
     * getAppointments sends neither bound.
     */
    @MethodLabel2("schedule/appointments")
    fun getAppointmentsFuture(
        @Query("ehrId") ehrId: Long,
        @Query("page") page: Int,
        @Query("fieldName") fieldName: String,
        @Query("dateFrom") dateFrom: String,
        @Query("limit") limit: Int,
        @Query("direction") direction: String
    ): Single<ApiResponse<AppointmentsResponse>>

    @MethodLabel2("schedule/appointments")
    fun getAppointments(
        @Query("ehrId") ehrId: Long,
        @Query("page") page: Int,
        @Query("fieldName") fieldName: String,
        @Query("limit") limit: Int,
        @Query("direction") direction: String
    ): Single<ApiResponse<AppointmentsResponse>>

    @MethodLabel2("schedule/appointments")
    fun getAppointmentsPast(
        @Query("ehrId") ehrId: Long,
        @Query("page") page: Int,
        @Query("fieldName") fieldName: String,
        @Query("dateTo") dateTo: String,
        @Query("limit") limit: Int,
        @Query("direction") direction: String
    ): Single<ApiResponse<AppointmentsResponse>>

    /**
     * Uses the same path as the listings but sends search text in place of fieldName, direction
     * and any date bound.
     */
    @MethodLabel2("schedule/appointments")
    fun searchForAppointments(
        @Query("ehrId") ehrId: Long,
        @Query("page") page: Int,
        @Query("search") search: String,
        @Query("limit") limit: Int,
    ): Single<ApiResponse<AppointmentsResponse>>

    /**
     * Posts to the queue path that is also used for booking; getCancellationStatus reads the
     * result by uuid, and both calls parse CoroutineAdapter.
     */
    @Post("online-appointments/queues/appointments")
    fun cancelAppointment(
        @ParameterAnnotation request: CancellationTaskRequest
    ): Single<ApiResponse<CoroutineAdapter>>

    @MethodLabel2("online-appointments/queues/appointments/{uuid}")
    fun getCancellationStatus(
        @ParamName("uuid") uuid: String,
    ): Single<ApiResponse<CoroutineAdapter>>

    /**
     * Shares its path with getAppointment and moveAppointment; this variant takes the id as a
     * String and parses AppointmentsResponse2, while getAppointment takes a Long and parses
     * AppointmentResponse3.
     */
    @MethodLabel2("schedule/appointments/{id}")
    fun getAppointmentShortInfo(@ParamName("id") id: String): Single<ApiResponse<AppointmentsResponse2>>

    @MethodLabel2("schedule/appointments/{id}")
    fun getAppointment(
        @ParamName("id") id: Long
    ): Single<ApiResponse<AppointmentResponse3>>

    /**
     * MethodAnnotation is Retrofit's PUT and Label is its Streaming, which asks that the response
     * body not be buffered fully in memory before it is handed on.
     */
    @Label
    @MethodAnnotation("schedule/appointments/{id}/arrival")
    fun updateAppointmentCheckInStatus(
        @ParamName("id") id: Long,
        @ParameterAnnotation request: AppointmentCheckInRequest
    ): Single<ApiResponse<AppointmentCheckInResponse>>

    @MethodAnnotation("schedule/appointments/{id}")
    fun moveAppointment(
        @ParamName("id") id: Long,
        @ParameterAnnotation request: AppointmentSlotRequest
    ): Single<ApiResponse<AppointmentMoveResponse>>

    /**
     * Also marked Streaming, here on a GET of the file sub-path; the id is a String, unlike the
     * Long ids of the schedule calls.
     */
    @MethodLabel2("online-appointments/{id}/file")
    @Label
    fun downloadAppointmentPdf(
        @ParamName("id") id: String
    ): Single<ApiResponse<JsonInput>>

}
