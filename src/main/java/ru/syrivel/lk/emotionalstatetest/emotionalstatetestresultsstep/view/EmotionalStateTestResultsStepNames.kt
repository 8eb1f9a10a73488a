package ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.view

import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder

/*
 * The names EmotionalStateTestResultsStepFragment uses for what the booking builder has as properties.
 */

internal fun AppointmentBookingBuilder.setSubtypeLabel(label: String?) = apply { subtypeLabel = label }

internal fun AppointmentBookingBuilder.setSubtype(subtype: String?) = apply { this.subtype = subtype }
