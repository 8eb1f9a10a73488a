/*
 * Turns doctor models and speciality entries into an ordered cell list: a doctors subheader with
 * its doctor cells, then the specialities section. After doctors, the specialities header follows
 * a divider of 10 and uses the first variant. When there are no doctors, it uses the second
 * variant.
 */
package ru.syrivel.lk.appointments.make.doctors.search.view.adapter

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorModel

import unnamed.AppointmentDiscountEntry
import unnamed.DoctorCell
import unnamed.DoctorSpecialityCell
import unnamed.ResourceProvider
import unnamed.SpaceDividerCell
import unnamed.TextItem
import unnamed.buildCellList

class DoctorsSearchCellsBuilder(private val context: ResourceProvider) {

    /**
     * Subheaders are built lazily once per builder, and every buildCells call reuses the same
     * TextItem instances. The two specialities variants differ only in their boolean flag.
     */
    private val doctorsSubheader by lazy { TextItem(context.getString(R.string.choose_doctor_doctors), true) }
    private val specialitiesSubheader by lazy { TextItem(context.getString(R.string.choose_doctor_specialities_search), false) }
    private val unpaddedSpecialitiesSubheader by lazy { TextItem(context.getString(R.string.choose_doctor_specialities_search), true) }

    /**
     * Example: no doctors and two specialities gives the second specialities subheader, then both
     * speciality cells. If both lists are empty, nothing is emitted.
     */
    fun buildCells(doctors: List<DoctorModel>, specialities: List<AppointmentDiscountEntry>, patientType: PatientType) = buildCellList {

        val doctorsCells = doctors.map { doctor ->
            DoctorCell(
                    name = doctor.name,
                    doctorId = doctor.id,
                    photoUrl = doctor.surname,
                    model = doctor,
                    specialitiesText = joinDoctorSpecialities(doctor.specialities.specialitiesFor(patientType))
            )
        }
        val specialitiesCells = specialities.map(::DoctorSpecialityCell)
        val hasDoctors = doctorsCells.isNotEmpty()

        if (hasDoctors) {
            onItemSelected(doctorsSubheader)
            onItemsChanged(doctorsCells)
        }
        if (specialitiesCells.isNotEmpty()) {
            if (hasDoctors) {
                onItemSelected(SpaceDividerCell(10))
                onItemSelected(specialitiesSubheader)
            } else {
                onItemSelected(unpaddedSpecialitiesSubheader)
            }
            onItemsChanged(specialitiesCells)
        }
    }
}
