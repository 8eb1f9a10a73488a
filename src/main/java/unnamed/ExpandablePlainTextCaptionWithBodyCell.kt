/*
 * Data cell holding a caption, a body, a dismissible flag and child cells, which supplies its
 * caption as its provided value.
 */
package unnamed

data class ExpandablePlainTextCaptionWithBodyCell(
    override val caption: String,
    override val content: String,
    override val dismissible: Boolean,
    val childCells: List<Countable>
) : PlainTextCaptionWithBodyCell2(
    caption, content
),
        ValueProvider<String> {
    override fun provideValue(): String = caption

}
