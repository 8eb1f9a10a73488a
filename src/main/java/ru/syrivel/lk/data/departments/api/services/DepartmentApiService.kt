/*
 * Declares the clinic and department lookups, and each one returns a single ApiResponse. The two
 * plain lookups carry a Skip-Auth authorization header, but the appointment lookup does not.
 * getDepartments and getDepartmentsForAppointment share the schedule/clinics path. The second one
 * narrows results by doctor, speciality, appointment type and mode.
 */
package ru.syrivel.lk.data.departments.api.services

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.ApiResponse
import unnamed.Department
import unnamed.DepartmentsRequest
import unnamed.GET
import unnamed.Headers
import unnamed.Path
import unnamed.Query
import unnamed.Single
interface DepartmentApiService {
    @GET("catalog/departments/{id}")
    @Headers("Authorization: Skip-Auth")
    fun getDepartmentById(@Path(value="id") id: Long): Single<ApiResponse<Department>>

    /**
     * Only a limit is sent, with no page parameter.
     */
    @GET("schedule/clinics")
    @Headers("Authorization: Skip-Auth")
    fun getDepartments(@Query(value="limit") limit: Int): Single<ApiResponse<DepartmentsRequest>>

    /**
     * discountInfoEnabled is the only non-nullable parameter here, so it is always supplied.
     */
    @GET("schedule/clinics")
    fun getDepartmentsForAppointment(
        @Query(value="doctorType") doctorType: String?,
        @Query(value="doctorId") doctorId: Array<Long>?,
        @Query(value="speciality") speciality: Array<String?>?,
        @Query(value="appointmentType") appointmentType: String?,
        @Query(value="appointmentTypeName") appointmentTypeName: String?,
        @Query(value="mode") mode: AppointmentCategoryTypeModel?,
        @Query(value="discountInfoEnabled") discountInfoEnabled: Boolean
    ): Single<ApiResponse<DepartmentsRequest>>
}
