/*
 * Declares the dashboard's read endpoints, each keyed by the ehrId query parameter. Each call
 * returns a Single emitting one EmailChangeResponse that wraps that endpoint's body. Appointments,
 * latest record events, banners, reviewable appointments and VRT phases are each requested through
 * a separate call.
 */
package ru.syrivel.lk.data.dashboard.api.services

import ru.syrivel.lk.data.dashboard.api.model.EcoListResponseBody

import unnamed.AppointmentsResponse
import unnamed.BannerRequest
import unnamed.EmailChangeResponse
import unnamed.MedicalRecordEvent
import retrofit2.http.GET as MethodLabel2
import unnamed.Query
import io.reactivex.Single as Result3

/**
 * Interface for the dashboard API
 */
interface DashboardApiService {

    @MethodLabel2("schedule/appointments")
    fun getCurrentAppointments(
        @Query("ehrId") ehrId: Long,
        @Query("dateFrom") dateFrom: String,
        @Query("limit") limit: Int,
        @Query("direction") direction: String
    ): Result3<EmailChangeResponse<AppointmentsResponse>>

    @MethodLabel2("medical-record-events/latest")
    fun getLatestResult(
        @Query("ehrId") ehrId: Long,
        @Query("limit") limit: Int
    ): Result3<EmailChangeResponse<MedicalRecordEvent>>

    @MethodLabel2("banner/banners")
    fun getBanners(
        @Query("ehrId") ehrId: Long,
        @Query("limit") limit: Int,
        @Query("type") type: String
    ): Result3<EmailChangeResponse<BannerRequest>>

    /**
     * Returns the same response type as getCurrentAppointments, but from a different path ending
     * in a slash and narrowed by dateTo, fieldName and canBeReviewed.
     */
    @MethodLabel2("private-office/appointments/")
    fun getSurveyAppointments(
        @Query("ehrId") ehrId: Long,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("limit") limit: Int,
        @Query("direction") direction: String,
        @Query("fieldName") fieldName: String,
        @Query("canBeReviewed") canBeReviewed: Boolean
    ): Result3<EmailChangeResponse<AppointmentsResponse>>

    /**
     * The wrapped EcoListResponseBody itself extends ApiResponse2 and holds the phases under data.
     */
    @MethodLabel2("decision/vrt/phases")
    fun getEco(
        @Query("ehrId") ehrId: Long
    ): Result3<EmailChangeResponse<EcoListResponseBody>>
}
