package ru.syrivel.lk.data.payments.api.services

import unnamed.ApiResponse
import unnamed.Completable
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.PayInvoiceResponse
import unnamed.PaymentRequest
import unnamed.PaymentResultData
import unnamed.Post
import unnamed.Single
/**
 * Сервис Апи для проведения оплаты
 */
interface MakePaymentApiService {

    /**
     * Проведение оплаты.
     *
     * @param paymentOperationId идентификатор операции оплаты
     * @param paymentRequest данные для оплаты
     * @return данные ответа на проведение операции оплаты
     */
    @Post("billing/payment/invoices/{id}")
    fun payInvoice(
        @ParamName("id") paymentOperationId: Long,
        @ParameterAnnotation paymentRequest: PaymentRequest
    ): Single<ApiResponse<PayInvoiceResponse>>

    /**
     * Передача [paymentResultData] после оплаты для ожидания результата.
     *
     * @param paymentResultData данные о результате оплаты
     */
    @Post("billing/payment/transactions")
    fun waitSuccessPayment(@ParameterAnnotation paymentResultData: PaymentResultData): Completable
}
