/*
 * Stateless list cell whose count() returns its layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

object NoAttachmentsCell : Countable {
    @JvmField
    val layoutId: Int = R.layout.cell_no_attachments

    override fun count(): Int = layoutId
}
