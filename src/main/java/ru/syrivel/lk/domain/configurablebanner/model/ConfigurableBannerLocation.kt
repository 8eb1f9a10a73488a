/*
 * Lists eight banner placement keys: dashboard, more, and speciality or appointment-type steps of
 * three booking flows.
 */
package ru.syrivel.lk.domain.configurablebanner.model

enum class ConfigurableBannerLocation {
    DASHBOARD,
    MORE,
    ONLINE_BOOKING_CONSULTATION_SPECIALITY,
    ONLINE_BOOKING_CONSULTATION_APPOINTMENT_TYPE,
    ONLINE_BOOKING_DIAGNOSTIC_SPECIALITY,
    ONLINE_BOOKING_DIAGNOSTIC_APPOINTMENT_TYPE,
    ONLINE_BOOKING_COSMETOLOGY_SPECIALITY,
    ONLINE_BOOKING_COSMETOLOGY_APPOINTMENT_TYPE
}
