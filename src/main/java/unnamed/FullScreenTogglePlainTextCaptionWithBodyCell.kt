/*
 * A caption-and-body cell whose provided value is its caption, held in itemId. Two cells with the
 * same caption provide equal values.
 */
package unnamed

data class FullScreenTogglePlainTextCaptionWithBodyCell(
        override val caption: String,
        override val content: String) : PlainTextCaptionWithBodyCell2(caption, content), ValueProvider<Any> {

    private val itemId = caption
    override fun provideValue() = itemId
}
