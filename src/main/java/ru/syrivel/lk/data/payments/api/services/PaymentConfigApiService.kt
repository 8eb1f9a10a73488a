package ru.syrivel.lk.data.payments.api.services

import retrofit2.Response as ApiResponse
import unnamed.MethodLabel
import unnamed.PaymentFeaturesResponse
import io.reactivex.Single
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
