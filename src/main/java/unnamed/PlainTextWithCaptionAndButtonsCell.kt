package unnamed

data class PlainTextWithCaptionAndButtonsCell(
        override val caption: String,
        override val content: String,
        override val isClickable: Boolean = false
) : PlainTextCaptionWithBodyCell2(caption = caption, content = content), ValueProvider {

    /**
     * The provided value is the caption, fixed when the cell is constructed.
     */
    val payload: String = caption

    override fun provideValue(): String {
        return payload
    }
}
