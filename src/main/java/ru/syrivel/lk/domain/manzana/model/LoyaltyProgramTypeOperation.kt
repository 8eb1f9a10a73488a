/*
 * Two operation kinds, parcelled by constant name, so renames change what valueOf accepts.
 */
package ru.syrivel.lk.domain.manzana.model

enum class LoyaltyProgramTypeOperation {
    PAYMENT,
    ACCRUAL
}
