/*
 * A list cell holding a title and subtitle; its value combines both, and count returns the cell's
 * layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class HeaderWithSubheaderCell(
    val title: String,
    val subtitle: String
) : ValueProvider<Any>, Countable {

    constructor() : this("", "")

    override fun provideValue(): Any = value
    val value: Any = EhrIdValidPredicate.concat(title, subtitle)

    override fun count(): Int = R.layout.cell_header_with_subheader
}
