package ru.syrivel.lk.domain.payments.model.invoice

/**
 * Статус счета на оплату
 */
enum class InvoiceStatus {
    /**
     * Parcelled by name and read back with valueOf, so renaming a constant breaks reading.
     */
    NOT_PAID,
    PAYMENT_IN_PROGRESS
}
