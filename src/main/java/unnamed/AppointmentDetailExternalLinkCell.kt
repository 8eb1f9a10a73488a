package unnamed

import ru.avapeter.selfservice.R

/**
 * An external link on the appointment details screen, shown as its own text.
 */
data class AppointmentDetailExternalLinkCell(val externalLink: String?) : CellItem {
    override fun count(): Int = R.layout.cell_appointment_detail_external_link
}
