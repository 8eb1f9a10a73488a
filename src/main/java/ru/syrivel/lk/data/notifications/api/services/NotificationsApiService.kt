package ru.syrivel.lk.data.notifications.api.services

import unnamed.ApiResponse
import retrofit2.http.GET as MethodLabel
import unnamed.Single
import unnamed.UnreadCountsResponse

/**
 * Апи-сервис для получения количества непрочитанных уведомлений ЭМК.
 */
interface NotificationsApiService {

    /**
     * Получение количества непрочитанных уведомлений ЭМК.
     */
    @MethodLabel("notifications/count")
    fun getEhrNotificationsCount(): Single<ApiResponse<UnreadCountsResponse>>
}
