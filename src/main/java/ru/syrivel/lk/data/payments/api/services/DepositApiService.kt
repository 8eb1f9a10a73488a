package ru.syrivel.lk.data.payments.api.services

import ru.syrivel.lk.data.payments.api.model.deposits.DepositOwnershipType
import unnamed.ApiResponse
import unnamed.DepositsResponse
import retrofit2.http.GET as MethodLabel
import unnamed.Query
import unnamed.Single
/**
 * API-сервис для получения данных о депозитах.
 */
interface DepositApiService {

    /**
     * Получает депозиты.
     *
     * @param ehrId идентификатор ЭМК
     * @return данные о депозитах
     */
    @MethodLabel("billing/deposits")
    fun getDeposits(
        @Query("ehrId") ehrId: Long,
        @Query("depositOwnershipType") ownersType: DepositOwnershipType
    ): Single<ApiResponse<DepositsResponse>>
}
