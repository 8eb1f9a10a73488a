/*
 * A doctor row for the appointment survey list. count() returns its layout resource, and
 * provideValue() returns an id built from the doctor's name and photo URL.
 */
package unnamed

import ru.avapeter.selfservice.R

data class AppointmentSurveyDoctorCell(
    val doctorName: String,
    val doctorPhotoUrl: String,
    val doctorSpecialities: String,
    val date: String
) : ValueProvider<String> {

    override fun count() = R.layout.cell_appointment_survey_doctor

    override fun provideValue() = itemId
    /**
     * The two strings are joined with no separator, so name "Ann" with URL "x" gives the same id
     * as "An" with "nx": "Annx".
     */
    private val itemId = "$doctorName$doctorPhotoUrl"
}
