package unnamed

import android.text.SpannedString

/**
 * Two renderings of one appointment: plain text and styled text.
 */
interface TextFormatter {

    fun formatText(source: AppointmentModel): String

    fun formatStyled(source: AppointmentModel): SpannedString
}
