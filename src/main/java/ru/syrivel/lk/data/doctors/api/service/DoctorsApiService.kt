/*
 * Declares the doctor and speciality lookups, and each one returns a single ApiResponse.
 * Specialities come back as PagedListResponse pages, either listed or searched on the same path.
 * Doctors come back as PaginatedResponse, either from the last-visited list or from
 * schedule/doctors, which serves both search and paged listing. Every call except the description
 * lookup takes doctorType, an online flag and an AppointmentCategoryTypeModel mode, so all lists
 * are filtered the same way.
 */
package ru.syrivel.lk.data.doctors.api.service

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.ApiResponse
import unnamed.DoctorDescriptionResponse
import unnamed.GET
import unnamed.PagedListResponse
import unnamed.PaginatedResponse
import unnamed.Path
import unnamed.Query
import unnamed.Single
interface DoctorsApiService {
    /**
     * Callers may omit page and doctorId, and limit falls back to 100.
     */
    @GET("schedule/specialities")
    fun getDoctorSpecialities(
        @Query(value="page") page: Int? = null,
        @Query(value="doctorId") doctorId: Long? = null,
        @Query(value="doctorType") doctorType: String?,
        @Query(value="limit") limit: Int = 100,
        @Query(value="online") online: Boolean,
        @Query(value="mode") mode: AppointmentCategoryTypeModel?
    ): Single<ApiResponse<PagedListResponse>>

    /**
     * The limit here defaults to 50, half the listing default.
     */
    @GET("schedule/specialities")
    fun searchForDoctorsSpecialities(
        @Query(value="page") page: Int? = null,
        @Query(value="search") search: String?,
        @Query(value="doctorType") doctorType: String?,
        @Query(value="limit") limit: Int = 50,
        @Query(value="online") online: Boolean,
        @Query(value="mode") mode: AppointmentCategoryTypeModel?
    ): Single<ApiResponse<PagedListResponse>>

    /**
     * No page or limit is sent.
     */
    @GET("doctors/lastVisited")
    fun getLastVisitedDoctors(
        @Query(value="ehrId") ehrId: Long?,
        @Query(value="doctorType") doctorType: String?,
        @Query(value="online") online: Boolean,
        @Query(value="mode") mode: AppointmentCategoryTypeModel?
    ): Single<ApiResponse<PaginatedResponse>>

    /**
     * Sends no page, unlike getDoctors on the same path.
     */
    @GET("schedule/doctors")
    fun searchForDoctors(
        @Query(value="search") search: String?,
        @Query(value="doctorType") doctorType: String?,
        @Query(value="limit") limit: Int,
        @Query(value="online") online: Boolean,
        @Query(value="mode") mode: AppointmentCategoryTypeModel?
    ): Single<ApiResponse<PaginatedResponse>>

    /**
     * doctorId is a list, so several doctors can be requested in one call.
     */
    @GET("schedule/doctors")
    fun getDoctors(
        @Query(value="page") page: Int,
        @Query(value="doctorType") doctorType: String?,
        @Query(value="limit") limit: Int,
        @Query(value="doctorId") doctorId: List<Long>?,
        @Query(value="mode") mode: AppointmentCategoryTypeModel?,
        @Query(value="online") online: Boolean
    ): Single<ApiResponse<PaginatedResponse>>

    @GET("schedule/doctors/{id}")
    fun getDoctorDescription(@Path(value="id") id: Long): Single<ApiResponse<DoctorDescriptionResponse>>
}
