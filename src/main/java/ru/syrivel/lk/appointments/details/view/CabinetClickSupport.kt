package ru.syrivel.lk.appointments.details.view

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel
import unnamed.AnalyticsEvent
import unnamed.SessionService

// Names ShowCabinetClickAction uses for what the build's classes have under other names.

internal fun SessionService.log(event: AnalyticsEvent) = setListener(event)

internal val AppointmentDetailViewModel.checkInTime get() = getCheckInTime()
