/*
 * Dashboard cell whose count returns the hearing-test card layout.
 */
package unnamed

import ru.avapeter.selfservice.R

class HearingTestCard : Countable {
    override fun count(): Int = R.layout.cell_dashboard_hearing_test_card
}
