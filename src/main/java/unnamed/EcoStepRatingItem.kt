/*
 * List item whose value is also its provided key and whose count is its layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

class EcoStepRatingItem(val value: Int) : ValueProvider<Any> {
    private val stableId = value

    override fun provideValue(): Any {
        return stableId
    }

    override fun count(): Int = R.layout.cell_eco_step_rating
}
