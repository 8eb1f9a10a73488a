package unnamed

import ru.avapeter.selfservice.R

/**
 * A horizontal divider cell with its margins and line thickness in dp. Callers that pass nothing
 * get the plain divider (the defaults are not known from the code: no margin, 1 dp line).
 */
class DividerCell2(
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val thickness: Int = 1,
) : Countable {
    override fun count(): Int = R.layout.cell_divider
}
