/*
 * Declares the HTTP calls for confirming an appointment: slot details for a schedule, submitting
 * an appointment to a queue endpoint, looking up its status by uuid on that queue, and a separate
 * step-one confirmation post. Each method returns a Single of ApiResponse holding a payload type
 * specific to that call.
 */
package ru.syrivel.lk.data.appointments.confirmation.api.services

import unnamed.AppointmentConfirmationStep1Response
import unnamed.AppointmentDataResponse
import unnamed.AppointmentDetailsResponse2
import unnamed.AppointmentRequest
import unnamed.AppointmentRequest2
import unnamed.AppointmentRequest3
import unnamed.ApiResponse
import unnamed.Header
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Query
import unnamed.SessionResponse
import unnamed.Single
interface AppointmentConfirmationApiService {

    /**
     * scheduleId is substituted into the path, and the other five arguments are query parameters;
     * every one of them except dateTime may be null.
     */
    @MethodLabel2("schedule/{scheduleId}/info")
    fun getAppointmentConfirmationInfo(
        @ParamName("scheduleId") scheduleId: Long,
        @Query("appointmentTypeId") appointmentTypeId: Long?,
        @Query("dateTime") dateTime: String,
        @Query("doctorType") doctorType: String?,
        @Query("speciality") speciality: String?,
        @Query("appointmentType") appointmentType: String?,
    ): Single<ApiResponse<AppointmentDetailsResponse2>>

    @Post("online-appointments/queues/appointments")
    fun tryMakeUserAppointment(
        @ParameterAnnotation appointment: AppointmentRequest3,
    ): Single<ApiResponse<AppointmentDataResponse>>

    /**
     * Posts to the same path as tryMakeUserAppointment; only the body type and the parsed reply,
     * SessionResponse instead of AppointmentDataResponse, differ.
     */
    @Post("online-appointments/queues/appointments")
    fun tryMakeSmsAppointment(
        @ParameterAnnotation appointment: AppointmentRequest,
    ): Single<ApiResponse<SessionResponse>>

    /**
     * Returns the same AppointmentDataResponse type as tryMakeUserAppointment; the Authorization
     * header value is passed through as given and may be null.
     */
    @MethodLabel2("online-appointments/queues/appointments/{uuid}")
    fun getAppointmentStatus(
        @ParamName("uuid") longPollUuid: String,
        @Header("Authorization") token: String?,
    ): Single<ApiResponse<AppointmentDataResponse>>

    @Post("online-appointments/makeAppointmentStep1")
    fun confirmationAppointmentStep1(
        @ParameterAnnotation appointment: AppointmentRequest2,
    ): Single<ApiResponse<AppointmentConfirmationStep1Response>>

}
