/*
 * Wraps a checkup model as a pediatrics item cell whose value is its id, service id and service
 * type joined by spaces.
 */
package unnamed

import ru.avapeter.selfservice.R

data class PediatricCheckupItemCell(
    val model: PediatricsCheckupModel,
) : ValueProvider<Any> {

    override fun count(): Int = R.layout.cell_pediatrics_item

    val title: String = "${model.id} ${model.serviceId} ${model.serviceType}"

    override fun provideValue(): Any = title
}
