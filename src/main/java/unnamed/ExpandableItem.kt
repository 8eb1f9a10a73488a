package unnamed

import ru.avapeter.selfservice.R

/**
 * One vaccination row of the expandable group: its texts and whether its description is shown.
 * Rows are told apart by their title, the key the row's click reports.
 */
data class ExpandableItem(
    val title: String,
    val subTitle: String,
    val description: String,
    val expanded: Boolean
) : CellItem, ValueProvider<String> {

    override fun count(): Int = R.layout.cell_general_recommendation_vaccination_item_expandable

    override fun provideValue(): String = title
}
