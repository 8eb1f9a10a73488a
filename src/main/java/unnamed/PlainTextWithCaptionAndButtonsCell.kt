/*
 * A caption-and-body cell whose provided value is its caption; isClickable defaults to false.
 */
package unnamed

data class PlainTextWithCaptionAndButtonsCell(
        override val caption: String,
        override val content: String,
        val isClickable: Boolean = false
) : PlainTextCaptionWithBodyCell2(caption = caption, content = content), ValueProvider<String> {

    val payload: String = caption

    override fun provideValue(): String {
        return payload
    }
}
