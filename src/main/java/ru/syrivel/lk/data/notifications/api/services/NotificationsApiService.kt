package ru.syrivel.lk.data.notifications.api.services

import retrofit2.Response as ApiResponse
import retrofit2.http.GET as MethodLabel
import io.reactivex.Single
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
