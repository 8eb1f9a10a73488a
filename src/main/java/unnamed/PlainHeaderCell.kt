/*
 * Header cell whose count() reports the plain-header layout resource and whose provideValue()
 * returns the text.
 */
package unnamed

import ru.avapeter.selfservice.R

class PlainHeaderCell(
        val count: Int?,
        val text: String
) : ValueProvider<Any> {
    override fun count(): Int = R.layout.cell_plain_header
    override fun provideValue(): Any = text

}
