package ru.syrivel.lk.domain.common.booking

/**
 * Five booking kinds; BookingParameters parcels one by its constant name.
 */
enum class BookingType {
    OFFLINE, ONLINE, SERVICES, COVID_TEST, COVID_VACCINATION
}
