package unnamed

/**
 * A text result row of a medical info table; orderNumber, when set, is shown bold with a copy button.
 */
class PlainRowItem(
    caption: String,
    content: String,
    val orderNumber: String?
) : PlainTextCaptionWithBodyCell2(caption, content)
