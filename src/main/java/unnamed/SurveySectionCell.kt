/*
 * Section header cell. count returns the cell_survey_section layout, and provideValue returns the
 * text, so equal texts give equal values.
 */
package unnamed

import ru.avapeter.selfservice.R

class SurveySectionCell(val text: String) : ValueProvider<Any> {

    override fun count(): Int {
        return R.layout.cell_survey_section
    }

    private val itemId = text

    override fun provideValue(): Any {
        return itemId
    }
}
