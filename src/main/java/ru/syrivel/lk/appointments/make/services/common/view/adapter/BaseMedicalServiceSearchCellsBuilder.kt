/*
 * Supplies the doctors and services subheader items, each built lazily once per builder instance
 * from text a subclass provides; only the doctors subheader has a divider.
 */
package ru.syrivel.lk.appointments.make.services.common.view.adapter

import unnamed.TextItem

abstract class BaseMedicalServiceSearchCellsBuilder {
	val doctorsSubheader = lazy { TextItem(getDoctorsSubheaderText(), withDivider = true) }

	val servicesSubheader = lazy { TextItem(getServicesSubheaderText(), withDivider = false) }

	abstract fun getDoctorsSubheaderText(): String

	abstract fun getServicesSubheaderText(): String
}
