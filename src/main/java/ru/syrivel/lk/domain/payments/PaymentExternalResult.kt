/*
 * Models the outcome of an external payment as a parcelable sealed type: idle, unknown, or success
 * carrying an order that may be null.
 */
package ru.syrivel.lk.domain.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder

sealed class PaymentExternalResult : Parcelable {
    @Parcelize
    object Idle : PaymentExternalResult()

    @Parcelize
    object Unknown : PaymentExternalResult()

    @Parcelize
    class Success(
        val order: SuccessPaymentOrder?
    ) : PaymentExternalResult()
}
