/*
 * Lists the discount kinds a payment service entry may carry.
 */
package ru.syrivel.lk.domain.payments.model

enum class PaymentsDiscountTypeModel {
    DEFAULT,
    MANZANA_LOYALTY
}
