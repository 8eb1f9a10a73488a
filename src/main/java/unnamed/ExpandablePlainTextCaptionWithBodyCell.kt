package unnamed

/**
 * The value it provides is the caption, never the nullable content.
 */
data class ExpandablePlainTextCaptionWithBodyCell(
    override val caption: String,
    override val content: String?,
    val expanded: Boolean,
    val childCells: List<MedicalServiceCell>
) : PlainTextCaptionWithBodyCell(
    caption, content
),
        ValueProvider {
    override fun getValue(): String = caption

}
