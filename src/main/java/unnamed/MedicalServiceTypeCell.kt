/*
 * Exposes a medical service's name as a list item's value.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

class MedicalServiceTypeCell(
        val model: MedicalServiceModel
) : AdapterItem {

    val title = model.name
    val layoutResId = R.layout.cell_medical_service_type

    override fun provideValue(): Any = title

    /**
     * Returns the layout resource id rather than a count.
     */
    override fun count(): Int = layoutResId
}
