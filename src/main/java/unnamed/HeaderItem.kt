/*
 * Header row: provideValue returns the layout resource id as text, and count returns the id
 * itself.
 */
package unnamed

import ru.avapeter.selfservice.R

class HeaderItem(
    val text: String
) : ValueProvider<String> {

    override fun provideValue() = itemId

    override fun count(): Int = layoutId

    val layoutId = R.layout.cell_general_recommendation_header

    val itemId = layoutId.toString()
}
