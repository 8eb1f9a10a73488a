/*
 * Holds one doctor appointment's display data as a ValueProvider whose value is its id; clinicName
 * and appointmentName are constructor-only and not kept.
 */
package unnamed

import android.text.SpannedString
import ru.avapeter.selfservice.R

class DoctorAppointmentCell(
    clinicName: String,
    val id: Long,
    val subtitle: String?,
    val doctorSpecialities: List<String>,
    val isOnline: Boolean,
    val doctorName: String?,
    val clinicAddress: String?,
    val appointmentDate: String?,
    val timestamp: Long,
    appointmentName: String,
    val description: SpannedString?,
    val isPaid: Boolean,
    val isCancelable: Boolean,
) : ValueProvider<Long> {

    val layoutId = R.layout.cell_dashboard_survey_list

    override fun provideValue() = id

    /**
     * Reports the layout resource id as the count.
     */
    override fun count(): Int {
        return layoutId
    }
}
