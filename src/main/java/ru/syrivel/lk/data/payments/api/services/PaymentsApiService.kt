package ru.syrivel.lk.data.payments.api.services

import unnamed.ApiResponse
import unnamed.ConvertedInvoice
import unnamed.DataResponse
import unnamed.DebtDataResponse
import unnamed.DebtsResponse
import unnamed.InvoiceEmailRequest
import retrofit2.http.GET as MethodLabel
import unnamed.PagedResponse
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Query
import unnamed.SendReceiptsResponse
import unnamed.ServiceIdsBody
import unnamed.ServiceResponse
import unnamed.Single
/**
 * Сервис Апи для получения данных для раздела оплат.
 */
interface PaymentsApiService {

    /**
     * Получает данные о задолженности.
     *
     * @param ehrId ЭМК для запроса данных
     * @return данные о задолженности
     */
    @MethodLabel("billing/debts")
    fun getDebts(@Query("ehrId") ehrId: Long): Single<ApiResponse<DebtsResponse>>

    /**
     * Получает последние операции.
     *
     * @param ehrId ЭМК для запроса данных
     * @param limit лимит получения данных
     * @return данные последних операций
     */
    @MethodLabel("billing/lastOperations")
    fun getLastOperations(@Query("ehrId") ehrId: Long, @Query("limit") limit: Int):
        Single<ApiResponse<PagedResponse>>

    /**
     * Получает данные об услугах.
     *
     * @param ehrId ЭМК
     * @return данные об услугах
     */
    @MethodLabel("billing/services")
    fun getServices(@Query("ehrId") ehrId: Long): Single<ApiResponse<ServiceResponse>>

    /**
     * Получает данные о счетах.
     *
     * @param ehrId ЭМК
     * @param limit лимит получения данных
     * @return данные о счетах
     */
    @MethodLabel("billing/invoices")
    fun getInvoices(@Query("ehrId") ehrId: Long, @Query("limit") limit: Int):
        Single<ApiResponse<PagedResponse>>

    /**
     * Получает данные о счете.
     *
     * @param invoiceId идентификатор счета.
     * @return данные о счете
     */
    @MethodLabel("billing/invoices/{id}")
    fun getInvoiceDetail(@ParamName("id") invoiceId: Long): Single<ApiResponse<DataResponse>>

    /**
     * Получает сводные данные по аккаунту.
     *
     * @return сводные данные по аккаунту
     */
    @MethodLabel("billing/account")
    fun getSummary(): Single<ApiResponse<DebtDataResponse>>

    /**
     * Отправляет чеки на email.
     *
     * @param invoiceId данные об отправке чека
     * @return статус отправки
     */
    @Post("billing/receipts/email")
    fun sendReceiptsViaEmail(
        @ParameterAnnotation invoiceId: InvoiceEmailRequest
    ): Single<ApiResponse<SendReceiptsResponse>>

    /**
     * Получение услуг конвертированных в счет.
     *
     * @param serviceIds идентификаторы услуг
     */
    @Post("billing/invoices")
    fun convertServicesToInvoice(
        @ParameterAnnotation serviceIds: ServiceIdsBody
    ): Single<ApiResponse<ConvertedInvoice>>
}
