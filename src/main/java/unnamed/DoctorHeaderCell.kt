/*
 * Header cell for a doctor with name, experience lines, subtitle, avatar and nested cells; count
 * gives its layout id, and selectTab starts at ABOUT.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.time.view.DoctorFeedbackTabs

class DoctorHeaderCell(
    val doctorName: String,
    val experienceList: List<String>,
    val subtitle: String?,
    val avatarUrl: String?,
    val cells: List<Countable>?
) : Countable {

    var selectTab: DoctorFeedbackTabs = DoctorFeedbackTabs.ABOUT

    override fun count(): Int = R.layout.cell_time_choose_doctor_header
}
