/*
 * Header row holding text; count() reports its layout id as view type.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class SingleHeaderCell(val text: String): Countable {
	val headerType = 2

	override fun count(): Int = viewType
	val viewType = R.layout.cell_single_header
}
