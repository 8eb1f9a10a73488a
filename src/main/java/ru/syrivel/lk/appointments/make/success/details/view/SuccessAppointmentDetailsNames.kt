package ru.syrivel.lk.appointments.make.success.details.view

import androidx.appcompat.app.ActionBar

import ru.syrivel.lk.appointments.make.success.details.view.adapter.SuccessAppointmentDetailsCellsBuilder

/** The details page's cells (the builder's build). */
internal fun SuccessAppointmentDetailsCellsBuilder.buildCells() = build()

/** Shows the toolbar's back arrow. */
internal fun ActionBar.setNavigationVisible(visible: Boolean) = setDisplayHomeAsUpEnabled(visible)
