package ru.syrivel.lk.data.payments.api.services

import unnamed.ApiResponse
import retrofit2.http.GET as MethodLabel
import unnamed.PaymentFeaturesResponse
import unnamed.Single
/**
 * Сервис для получения настроек оплаты.
 */
interface PaymentConfigApiService {

    /**
     * Получает настройки оплаты.
     *
     * @return данные настроек
     */
    @MethodLabel("billing/config")
    fun getConfig(): Single<ApiResponse<PaymentFeaturesResponse>>
}
