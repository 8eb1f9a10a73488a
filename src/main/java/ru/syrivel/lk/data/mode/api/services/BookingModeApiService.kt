package ru.syrivel.lk.data.mode.api.services

import unnamed.ApiResponse
import unnamed.AppointmentCategoryResponse
import retrofit2.http.GET as MethodLabel
import unnamed.Query
import unnamed.Single
/**
 * ApiService для получения режимов записи
 */
interface BookingModeApiService {

    /**
     * Получение режимов записи
     * 
     * @param specialtyIds значения параметра запроса modes
     * @return Single с ответом, содержащим AppointmentCategoryResponse
     */
    @MethodLabel("schedule/booking-modes")
    fun getBookingModeList(@Query("modes") specialtyIds: List<String>): Single<ApiResponse<AppointmentCategoryResponse>>
}
