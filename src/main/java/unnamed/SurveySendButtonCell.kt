/*
 * Survey send button cell; both flags start false and can be changed.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveySendButtonCell : ValueProvider<Any> {

    val layoutId = R.layout.cell_survey_send_button
    /**
     * Layout id as decimal text, fixed at construction and returned by provideValue.
     */
    val layoutIdString: String = layoutId.toString()

    var isEnabled: Boolean = false
    var isVisible: Boolean = false

    override fun provideValue(): Any = layoutIdString

    override fun count(): Int {
        return layoutId
    }
}
