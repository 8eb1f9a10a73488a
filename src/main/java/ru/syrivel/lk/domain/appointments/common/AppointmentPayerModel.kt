/*
 * Who pays for an appointment; each constant carries a paramValue string.
 */
package ru.syrivel.lk.domain.appointments.common

enum class AppointmentPayerModel(val paramValue: String) {
    NONE(""),
    CLIENT("Клиент"),
    INSURANCE_COMPANY("Страховая компания")
}
