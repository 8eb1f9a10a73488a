/*
 * Note cell providing text plus id as its value and the note layout from count.
 */
package unnamed

import ru.avapeter.selfservice.R

class TextNoteCell(
    override val id: Long,
    val text: String
) : LoadableCell {

    /**
     * For example, text "Hi" with id 7 gives "Hi7".
     */
    val label = text + id

    override fun provideValue(): Any = label

    override fun count(): Int = R.layout.cell_survey_note

    override fun onLoad() = Unit
}
