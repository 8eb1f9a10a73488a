/*
 * Wraps a checkup group and its child item cells for the pediatrics group layout, keyed by the
 * group's timeline and date.
 */
package unnamed

import ru.avapeter.selfservice.R

internal data class PediatricsCheckupGroupCell(
    val model: PediatricsCheckupsGroupModel,
    val suggestedDate: String,
    val cells: List<PediatricCheckupItemCell>,
) : ValueProvider<Any> {

    override fun count(): Int = R.layout.cell_pediatrics_group

    /** The group's model, as the group delegate names it. */
    val group: PediatricsCheckupsGroupModel get() = model

    /**
     * Timeline and date are joined with no separator and both come from the model, not from the
     * suggestedDate property.
     */
    val groupKey: String = "${model.timeline}${model.suggestedDate}"

    override fun provideValue(): Any = groupKey
}
