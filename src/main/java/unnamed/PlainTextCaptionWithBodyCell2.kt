/*
 * Base cell with caption and body; subclasses may override dismissible, but count is final.
 */
package unnamed

import ru.avapeter.selfservice.R

abstract class PlainTextCaptionWithBodyCell2(
    open val caption: String,
    open val content: String
): Countable {

    open val dismissible = false
    final override fun count() = R.layout.cell_plain_text_caption_with_body_with_buttons
}
