package unnamed

import ru.avapeter.selfservice.R

/** The appointment-type label row; it carries no data (AppointmentTypeLabelCell clears the label on bind). */
object AppointmentTypeLabelItem : Countable {

    override fun count() = R.layout.cell_appointment_type_label
}
