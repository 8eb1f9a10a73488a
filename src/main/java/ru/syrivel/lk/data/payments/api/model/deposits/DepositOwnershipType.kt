package ru.syrivel.lk.data.payments.api.model.deposits

/**
 * Тип владения депозитом.
 */
enum class DepositOwnershipType {
    /**
     * Все депозиты.
     */
    ALL,

    /**
     * Собственные депозиты.
     */
    OWN,

    /**
     * Депозиты плательщика.
     */
    PAYER
}
