package ru.syrivel.lk.data.schedule.api.services

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.ApiResponse
import unnamed.AvailableDatesResponse
import unnamed.DiscountResponse
import unnamed.DoctorsPage
import unnamed.ScheduleResponse
import unnamed.ServiceListResponse
import unnamed.WeZ5mopglODCZO91eX
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C

/**
 * getExtendedScheduleForDate and getScheduleForDate take identical parameter lists and differ only
 * in path and response type. Keep the two lists in step when adding a filter.
 */
interface ScheduleApiService {

  /**
   * Returns DoctorsPage rather than ScheduleResponse. doctorId and loyaltyMember are the only
   * nullable arguments.
   */
  @jlYL78LnPlYibgAXLgnx7sWB7C("schedule/extended")
  fun getExtendedScheduleForDate(
    @WeZ5mopglODCZO91eX("date") date: String,
    @WeZ5mopglODCZO91eX("page") page: Int,
    @WeZ5mopglODCZO91eX("doctorType") doctorType: String,
    @WeZ5mopglODCZO91eX("sortField") sortField: String,
    @WeZ5mopglODCZO91eX("doctorId") doctorId: Long?,
    @WeZ5mopglODCZO91eX("clinicId") clinicId: List<Long>,
    @WeZ5mopglODCZO91eX("limit") limitQuery: Int,
    @WeZ5mopglODCZO91eX("speciality") specialityId: String,
    @WeZ5mopglODCZO91eX("groupField") groupField: String,
    @WeZ5mopglODCZO91eX("appointmentType") appointmentType: String,
    @WeZ5mopglODCZO91eX("appointmentTypeName") appointmentTypeName: String,
    @WeZ5mopglODCZO91eX("timeFrom") timeFrom: String,
    @WeZ5mopglODCZO91eX("timeTo") timeTo: String,
    @WeZ5mopglODCZO91eX("mode") typeApp: AppointmentCategoryTypeModel,
    @WeZ5mopglODCZO91eX("loyaltyMember") loyaltyMember: Boolean?
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<DoctorsPage>>


  /**
   * This is the only schedule call with neither a date nor clinicId.
   */
  @jlYL78LnPlYibgAXLgnx7sWB7C("schedule/appointmentTypes")
  fun getScheduleAppointmentTypes(
      @WeZ5mopglODCZO91eX("search") search: String,
      @WeZ5mopglODCZO91eX("speciality") speciality: String,
      @WeZ5mopglODCZO91eX("doctorType") doctorType: String,
      @WeZ5mopglODCZO91eX("doctorId") doctorId: Long?,
      @WeZ5mopglODCZO91eX("filter") filter: String,
      @WeZ5mopglODCZO91eX("mode") typeApp: AppointmentCategoryTypeModel,
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<ServiceListResponse>>

  /**
   * The trailing slash is part of the path string, so keep it when editing.
   */
  @jlYL78LnPlYibgAXLgnx7sWB7C("schedule/availableDates/")
  fun getScheduleAvailableDates(
      @WeZ5mopglODCZO91eX("date") date: String,
      @WeZ5mopglODCZO91eX("dateTo") dateTo: String,
      @WeZ5mopglODCZO91eX("monthInFuture") monthInFuture: String,
      @WeZ5mopglODCZO91eX("speciality") speciality: String,
      @WeZ5mopglODCZO91eX("adultSpec") adultSpec: String,
      @WeZ5mopglODCZO91eX("childSpec") childSpec: String,
      @WeZ5mopglODCZO91eX("doctorId") doctorId: Long?,
      @WeZ5mopglODCZO91eX("clinicId") clinicId: List<Long>,
      @WeZ5mopglODCZO91eX("appointmentType") appointmentType: String,
      @WeZ5mopglODCZO91eX("appointmentTypeName") appointmentTypeName: String,
      @WeZ5mopglODCZO91eX("doctorType") doctorType: String,
      @WeZ5mopglODCZO91eX("timeFrom") timeFrom: String,
      @WeZ5mopglODCZO91eX("timeTo") timeTo: String,
      @WeZ5mopglODCZO91eX("mode") typeApp: AppointmentCategoryTypeModel,
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<AvailableDatesResponse>>

  /**
   * Unlike the other schedule calls, mode here is a plain String rather than
   * AppointmentCategoryTypeModel, so callers supply its text directly.
   */
  @jlYL78LnPlYibgAXLgnx7sWB7C("schedule/discounts/available-date")
  fun getScheduleAvailableDatesDiscount(
      @WeZ5mopglODCZO91eX("mode") mode: String,
      @WeZ5mopglODCZO91eX("doctorType") doctorType: String,
      @WeZ5mopglODCZO91eX("speciality") speciality: String,
      @WeZ5mopglODCZO91eX("doctorId") doctorId: Long?,
      @WeZ5mopglODCZO91eX("clinicId") clinicId: List<Long>,
      @WeZ5mopglODCZO91eX("appointmentTypeName") appointmentTypeName: String,
      @WeZ5mopglODCZO91eX("appointmentType") appointmentType: String
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<DiscountResponse>>

  /**
   * The path is just "schedule/" with a trailing slash. Its arguments match
   * getExtendedScheduleForDate one for one.
   */
  @jlYL78LnPlYibgAXLgnx7sWB7C("schedule/")
  fun getScheduleForDate(
    @WeZ5mopglODCZO91eX("date") date: String,
    @WeZ5mopglODCZO91eX("page") page: Int,
    @WeZ5mopglODCZO91eX("doctorType") doctorType: String,
    @WeZ5mopglODCZO91eX("sortField") sortField: String,
    @WeZ5mopglODCZO91eX("doctorId") doctorId: Long?,
    @WeZ5mopglODCZO91eX("clinicId") clinicId: List<Long>,
    @WeZ5mopglODCZO91eX("limit") limitQuery: Int,
    @WeZ5mopglODCZO91eX("speciality") specialityId: String,
    @WeZ5mopglODCZO91eX("groupField") groupField: String,
    @WeZ5mopglODCZO91eX("appointmentType") appointmentType: String,
    @WeZ5mopglODCZO91eX("appointmentTypeName") appointmentTypeName: String,
    @WeZ5mopglODCZO91eX("timeFrom") timeFrom: String,
    @WeZ5mopglODCZO91eX("timeTo") timeTo: String,
    @WeZ5mopglODCZO91eX("mode") typeApp: AppointmentCategoryTypeModel,
    @WeZ5mopglODCZO91eX("loyaltyMember") loyaltyMember: Boolean?
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<ScheduleResponse>>
}
