/*
 * Turns one search result into cells and hands them to a listener when invoked. Doctors become
 * DoctorCell items whose specialities are filtered for the given patient type, and services become
 * MedicalServiceTypeCell items. Subheaders come from the provider's cells builder, and because
 * they are lazy, repeated calls reuse the same subheader instances.
 */
package ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates

import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

import unnamed.Countable
import unnamed.DoctorCell
import unnamed.ItemListener
import unnamed.MedicalServiceTypeCell
import unnamed.ProviderOfSearchState

internal class ContentCellsBuilder(
	private val provider: ProviderOfSearchState,
	private val doctors: List<DoctorModel>,
	private val medicalServices: List<MedicalServiceModel>,
	private val patientType: PatientType
) : (ItemListener) -> Unit {

	override fun invoke(listener: ItemListener) {
		val builder = provider.cellsBuilder
		val medicalServicesCells = medicalServices.map { MedicalServiceTypeCell(it) }
		val doctorsCells = doctors.map {
			DoctorCell(
				it.name,
				it.id,
				it.surname, // the doctor list mapper puts the photo URL in surname (as the doctors search reads it)
				it,
				joinDoctorSpecialities(it.specialities.specialitiesFor(patientType))
			)
		}
		val hasDoctors = doctorsCells.isNotEmpty()
		val hasServices = medicalServicesCells.isNotEmpty()

		// The doctors section always comes before services, and each subheader is added only with
		// a non-empty section: 2 doctors and 0 services give [doctors subheader, d1, d2], and when
		// both are empty the listener gets an empty list.
		val cells = ArrayList<Countable>()
		if (hasDoctors) {
			cells += builder.doctorsSubheader.value
			cells += doctorsCells
		}
		if (hasServices) {
			cells += builder.servicesSubheader.value
			cells += medicalServicesCells
		}
		listener.onItemsChanged(cells)
	}
}
