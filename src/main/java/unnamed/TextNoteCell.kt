package unnamed

import ru.avapeter.selfservice.R

class TextNoteCell(
    override val id: Long,
    val text: String
) : LoadableCell {

    /**
     * Cells with the same text differ by id: text "Note" with id 7 gives "Note7".
     */
    override val label = text + id

    override val layoutId = R.layout.cell_survey_note

    override fun onLoad() = Unit
}
