/*
 * Appointment lifecycle state: either finished or still planned.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

enum class AppointmentStatusModel {
    FINISHED, // Завершён
    PLANNED // Запланирован
}
