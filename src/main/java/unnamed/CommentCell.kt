package unnamed

import ru.avapeter.selfservice.R

/**
 * A plain text cell under a feature note (the booking code of the confirmation screen).
 */
class CommentCell(val text: String) : Countable {
    override fun count(): Int = R.layout.cell_comment
}
