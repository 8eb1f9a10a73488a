/*
 * A stateless cell whose count() returns the yes-button layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class StateConditionYesButtonCell : Countable {
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_state_condition_yes_button
}
