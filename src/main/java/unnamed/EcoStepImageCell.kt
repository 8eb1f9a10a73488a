/*
 * Cell whose count returns the eco step image layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class EcoStepImageCell(val viewType: Int) : Countable {

    override fun count(): Int {
        return R.layout.cell_eco_step_image
    }

}
