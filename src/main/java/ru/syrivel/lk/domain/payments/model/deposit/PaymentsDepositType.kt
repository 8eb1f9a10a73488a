package ru.syrivel.lk.domain.payments.model.deposit

/**
 * Типы счетов
 */
enum class PaymentsDepositType {
    // Подарочный сертификат
    GIFT_CERTIFICATE,
    // Личный счет
    PERSONAL_DEPOSIT,
    // Семейный счет
    FAMILY_DEPOSIT,
    // Стоматология
    STOMATOLOGY,
    // Госпитализация
    HOSPITALIZATION
}
