/*
 * Immutable attachment-card list item: count() returns its layout resource id, and provideValue()
 * returns the item's id.
 */
package unnamed

import ru.avapeter.selfservice.R

data class SummaryAttachmentCardCell(
    val id: Long,
    val name: String,
    val expirationDate: String,
    val executionDate: String,
    val uploadingDate: String
) : AdapterItem {

    override fun count() = ELEMENT_ID

    override fun provideValue(): Any = id

    companion object {
        const val ELEMENT_ID = R.layout.cell_summary_attachment_card
    }
}
