package ru.syrivel.lk.data.payments.api.model

/**
 * Тип оплаты.
 */
enum class PaymentSource {
    /**
     * Оплата картой
     */
    CARD_PAYMENT,

    /**
     * Оплата через google pay
     */
    GOOGLE_PAY,

    /**
     * Оплата по привязке
     */
    BINDING_PAYMENT,

    /**
     * Оплата через SberPay
     */
    SBER_PAY
}
