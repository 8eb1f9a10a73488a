/*
 * Cell holding a description text, whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class DescriptionCell(@JvmField val description: String) : Countable {
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_eco_step_description
}
