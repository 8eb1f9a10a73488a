/*
 * Subheader cell model: its title serves as id and provided value, and count() returns the layout
 * ID.
 */
package unnamed

import ru.avapeter.selfservice.R

class SubheaderCell @JvmOverloads constructor(
        val title: String = "",
        val count: Int = 2,
) : ValueProvider<String>, Countable {

    val id = title
    override fun provideValue() = id
    override fun count() = layoutId

    val layoutId = R.layout.cell_subheader
}
