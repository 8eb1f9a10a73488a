package unnamed

/**
 * A titled line of the success details page (e.g. the appointment type): the caption-over-text cell with the paddings
 * the booking confirmation uses.
 */
fun AppointmentDetailTextCell(title: String, detail: String?): Countable = CaptionedTextCell(title, detail, 0, 12)
