package ru.syrivel.lk.appointments.details.view

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel

// Names ShowCabinetClickAction uses for what the build's classes have under other names.

internal val AppointmentDetailViewModel.checkInTime get() = getCheckInTime()
