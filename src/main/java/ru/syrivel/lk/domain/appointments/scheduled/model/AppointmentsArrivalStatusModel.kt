/*
 * Fixed set of three arrival states used for scheduled appointments.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

enum class AppointmentsArrivalStatusModel {
    ARRIVED,
    WILL_BE_ON_TIME,
    BE_LATE
}
