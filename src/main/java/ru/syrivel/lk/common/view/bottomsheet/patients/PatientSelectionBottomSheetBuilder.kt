/*
 * Builds the argument list for a patient-selection bottom sheet from a list of EhrModel entries.
 * Entries are kept only if they match the requested PatientType (all are kept when no type is
 * given). Each kept entry becomes an AppointmentPatientData labelled with its full name.
 * Placeholder "another child/adult" rows are prepended, every pair goes through a caller-supplied
 * factory, and the result is wrapped under the "choose client" title. buildArgument is a shortcut
 * that takes the type from BookingParameters and produces PatientBottomSheetCellArgument cells.
 */
package ru.syrivel.lk.common.view.bottomsheet.patients

import android.content.Context

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.booking.BookingParameters
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.patientType.PatientType

import unnamed.FragmentUtils2.Companion.toAppointmentPatientData

class PatientSelectionBottomSheetBuilder(context: Context) {

    /**
     * Strings are resolved once, from the context passed at construction, so labels do not follow
     * later locale changes.
     */
    private val chooseClientText = context.getString(R.string.bottom_sheet_patient_selection_choose_client)
    private val anotherAdultText = context.getString(R.string.bottom_sheet_patient_selection_another_adult)
    private val anonAdultText = context.getString(R.string.bottom_sheet_patient_selection_anon_adult)
    private val anotherChildText = context.getString(R.string.bottom_sheet_patient_selection_another_child)
    private val anonChildText = context.getString(R.string.bottom_sheet_patient_selection_anon_child)

    fun <T : PatientBottomSheetCellArgumentWithPayload> buildArguments(
        ehrList: List<EhrModel>,
        type: PatientType?,
        argumentFactory: (AppointmentPatientData, String) -> T
    ): BottomSheetListDialogArguments<T> {
        // A null type skips filtering. For example, type ADULT with entries [CHILD, ADULT] keeps
        // only the ADULT entry.
        val filteredEhrList = type
            ?.let { ehrList.filter { ehr -> ehr.patientTypeId == type } }
            ?: ehrList
        val patients = filteredEhrList
            .map { it.toAppointmentPatientData() }
            .map { it to it.patientFullName }
        // Placeholder rows always come before real patients. With a null type the order is another
        // child, another adult, then the entries in their original order.
        val arguments = (collectPatients(type, anotherChildText, anotherAdultText) + patients).map {
            argumentFactory(it.first, it.second)
        }

        return BottomSheetListDialogArguments(chooseClientText, arguments)
    }


    /**
     * A null parameters object means no filtering, and that same null is stored in every produced
     * cell argument.
     */
    fun buildArgument(
        ehrList: List<EhrModel>,
        parameters: BookingParameters?
    ): BottomSheetListDialogArguments<PatientBottomSheetCellArgument> = buildArguments(ehrList, parameters?.patientType) { patient, payload ->
        PatientBottomSheetCellArgument(payload, patient, parameters)
    }

    companion object {
        private fun collectPatients(
            type: PatientType?,
            anotherChildText: String,
            anotherAdultText: String
        ): List<Pair<AppointmentPatientData, String>> {
            val childPatient = AppointmentPatientData.create(PatientType.CHILD) to anotherChildText
            val adultPatient = AppointmentPatientData.create(PatientType.ADULT) to anotherAdultText

            // CHILD offers only the "another child" row and ADULT only the "another adult" row.
            // Null offers both, child first, each built by AppointmentPatientData.create for that
            // type.
            return when (type) {
                PatientType.CHILD -> listOf(childPatient)
                PatientType.ADULT -> listOf(adultPatient)
                null -> listOf(childPatient, adultPatient)
            }
        }
    }
}
