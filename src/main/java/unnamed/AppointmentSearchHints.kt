/*
 * Supplies a one-cell list for the appointment search screen: an error-style cell whose hint text
 * depends on the requested appointment type, shown with a fixed search icon.
 */
package unnamed

import ru.avapeter.selfservice.R

class AppointmentSearchHints(val args: AppointmentSearchArgs) : CellsProvider {
    override fun getCells(): List<CellItem> {
        // Only DIAGNOSTIC and COSMETOLOGY get their own hint strings. Every other type, null
        // included, falls to the generic hint.
        val cell = ErrorCell(
                messageRes = when (args.type) {
                    AppointmentType.DIAGNOSTIC -> R.string.search_appointment_type_idle_hint_diagnostic
                    AppointmentType.COSMETOLOGY -> R.string.search_appointment_type_idle_hint_cosmetology
                    else -> R.string.search_appointment_type_idle_hint
                },
                drawableRes = R.drawable.ic_zero_data_search
        )
        return cell.asList()
    }
}
