package ru.syrivel.lk.appointments.make.success.details.view

import ru.syrivel.lk.appointments.make.success.details.view.adapter.SuccessAppointmentDetailsCellsBuilder

/** The details page's cells (the builder's build). */
internal fun SuccessAppointmentDetailsCellsBuilder.buildCells() = build()
