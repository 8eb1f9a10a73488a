/*
 * Declares the Retrofit schedule queries: doctor schedules for a date in plain and extended form,
 * appointment types, available dates and discount dates. Every call is a GET that sends its
 * filters as query parameters and delivers its result once through Single inside ApiResponse.
 * Nullable filters let callers send only the values they set, because Retrofit drops a query
 * parameter whose value is null.
 */
package ru.syrivel.lk.data.schedule.api.services

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.ApiResponse
import unnamed.AvailableDatesResponse
import unnamed.DiscountResponse
import unnamed.DoctorsPage
import unnamed.ScheduleResponse
import unnamed.ServiceListResponse
import retrofit2.http.Query
import io.reactivex.Single
import retrofit2.http.GET

/**
 * A List<Long> clinicId expands into one clinicId parameter per element, so a null list and an
 * empty list both send no clinicId.
 */
interface ScheduleApiService {

  /**
   * Returns DoctorsPage rather than ScheduleResponse. A null filter is left out of the query.
   */
  @GET("schedule/extended")
  fun getExtendedScheduleForDate(
    @Query("date") date: String?,
    @Query("page") page: Int,
    @Query("doctorType") doctorType: String?,
    @Query("sortField") sortField: String?,
    @Query("doctorId") doctorId: Long?,
    @Query("clinicId") clinicId: List<Long>?,
    @Query("limit") limitQuery: Int,
    @Query("speciality") specialityId: String?,
    @Query("groupField") groupField: String?,
    @Query("appointmentType") appointmentType: String?,
    @Query("appointmentTypeName") appointmentTypeName: String?,
    @Query("timeFrom") timeFrom: String?,
    @Query("timeTo") timeTo: String?,
    @Query("mode") typeApp: AppointmentCategoryTypeModel?,
    @Query("loyaltyMember") loyaltyMember: Boolean?
  ): Single<ApiResponse<DoctorsPage>>


  /**
   * Unlike the other calls, speciality, doctorType, filter and mode are non-null here, so every
   * request carries them. Only search and doctorId may be left out.
   */
  @GET("schedule/appointmentTypes")
  fun getScheduleAppointmentTypes(
      @Query("search") search: String?,
      @Query("speciality") speciality: String,
      @Query("doctorType") doctorType: String,
      @Query("doctorId") doctorId: Long?,
      @Query("filter") filter: String,
      @Query("mode") typeApp: AppointmentCategoryTypeModel,
  ): Single<ApiResponse<ServiceListResponse>>

  /**
   * The path ends in a slash, which stays part of the resolved URL. Mode is passed as the enum
   * here, while the discount call below sends mode as a String.
   */
  @GET("schedule/availableDates/")
  fun getScheduleAvailableDates(
      @Query("date") date: String?,
      @Query("dateTo") dateTo: String?,
      @Query("monthInFuture") monthInFuture: String?,
      @Query("speciality") speciality: String?,
      @Query("adultSpec") adultSpec: String?,
      @Query("childSpec") childSpec: String?,
      @Query("doctorId") doctorId: Long?,
      @Query("clinicId") clinicId: List<Long>?,
      @Query("appointmentType") appointmentType: String?,
      @Query("appointmentTypeName") appointmentTypeName: String?,
      @Query("doctorType") doctorType: String?,
      @Query("timeFrom") timeFrom: String?,
      @Query("timeTo") timeTo: String?,
      @Query("mode") typeApp: AppointmentCategoryTypeModel?,
  ): Single<ApiResponse<AvailableDatesResponse>>

  /**
   * Takes no date or page, and its filters mirror those of the available-dates call, with mode
   * passed as a plain String.
   */
  @GET("schedule/discounts/available-date")
  fun getScheduleAvailableDatesDiscount(
      @Query("mode") mode: String?,
      @Query("doctorType") doctorType: String?,
      @Query("speciality") speciality: String?,
      @Query("doctorId") doctorId: Long?,
      @Query("clinicId") clinicId: List<Long>?,
      @Query("appointmentTypeName") appointmentTypeName: String?,
      @Query("appointmentType") appointmentType: String?
  ): Single<ApiResponse<DiscountResponse>>

  /**
   * Takes the same parameters in the same order as getExtendedScheduleForDate, but it calls
   * schedule/ and returns ScheduleResponse instead of DoctorsPage.
   */
  @GET("schedule/")
  fun getScheduleForDate(
    @Query("date") date: String?,
    @Query("page") page: Int,
    @Query("doctorType") doctorType: String?,
    @Query("sortField") sortField: String?,
    @Query("doctorId") doctorId: Long?,
    @Query("clinicId") clinicId: List<Long>?,
    @Query("limit") limitQuery: Int,
    @Query("speciality") specialityId: String?,
    @Query("groupField") groupField: String?,
    @Query("appointmentType") appointmentType: String?,
    @Query("appointmentTypeName") appointmentTypeName: String?,
    @Query("timeFrom") timeFrom: String?,
    @Query("timeTo") timeTo: String?,
    @Query("mode") typeApp: AppointmentCategoryTypeModel?,
    @Query("loyaltyMember") loyaltyMember: Boolean?
  ): Single<ApiResponse<ScheduleResponse>>
}
